/*
 * Robolectric tests of the push path. A broadcast from Host.push reaches firebasemessaging, and
 * the tests expect the message's image, plus an optional banner, to be fetched from the local
 * media server into the files folder. They then expect a notification whose id is the numeric
 * kelid. The assertions cover the topics subscribed on the first receive, the title, text, style
 * and large icon, the channel importance, the activ globals, the asset fallback and the rejection
 * of a kelid that leaves the files folder. Each test starts as a new process with an empty file
 * map that it fills before pushing.
 */
package selbevex.komeil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();

    @Before
    public void start() throws Exception {
        Host.newProcess();
        // The server reads this live map, so files put in later in a test are still served.
        server = Host.media(files);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void firstReceiveInitialisesFirebaseAndSubscribesTheTopics() throws Exception {
        files.put("a.png", Host.png(40, 20));
        Host.push(Host.message("7", "a.png", ""));
        // Four topics after the first receive, in this exact order.
        assertEquals(java.util.List.of("general", "selbevex.komeil", "komeil", "generalt"), firebasemessaging._fm.topics);
    }

    private static java.io.File internal(String name) {
        return new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** Waits for the notification with that id; its large icon's width over height tells the image. */
    private static Notification posted(int id) {
        // Fails the test if the notification has not appeared within ten seconds.
        assertTrue(Host.idleUntil(() -> notifications().getNotification(id) != null));
        return notifications().getNotification(id);
    }

    private static float largeIconAspect(Notification n) {
        android.graphics.Bitmap icon = n.getLargeIcon().getBitmap();
        // Width over height tells which image became the icon: 40 × 20 gives 2, while a square
        // gives 1.
        return (float) icon.getWidth() / icon.getHeight();
    }

    @Test
    public void imageMessagePostsTheNotificationThatOpensActiv() throws Exception {
        files.put("a.png", Host.png(40, 20));
        Host.push(Host.message("12", "a.png", ""));
        // kelid 12 gives notification id 12 and the saved file 12.png.
        Notification n = posted(12);
        assertTrue(internal("12.png").isFile());
        assertEquals("Title 12", n.extras.getString(Notification.EXTRA_TITLE));
        // The big-text extra carries the matn value.
        assertEquals("Text 12", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(2f, largeIconAspect(n), 0.1f);
        // level_push HIGH sets the importance of the channel with id default.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager().getNotificationChannel("default").getImportance());
        assertEquals(activ.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("12", activ._kelid);
        assertEquals("market-value", activ._markat);
        assertEquals("payamk-value", activ._payam);
        assertEquals("phone-value", activ._number_phone);
        assertEquals("HIGH", activ._level);
    }

    @Test
    public void bannerMessageUsesTheBigPicture() throws Exception {
        files.put("a.png", Host.png(40, 20));
        files.put("b.png", Host.png(60, 30));
        Host.push(Host.message("13", "a.png", "b.png"));
        Notification n = posted(13);
        // The banner is saved as the kelid followed by baner.png, and the style becomes
        // BigPictureStyle.
        assertTrue(internal("13baner.png").isFile());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void noBannerKeyOrAFailedBannerPostsThePlainNotification() throws Exception {
        files.put("a.png", Host.png(40, 20));
        Map<String, String> data = Host.message("18", "a.png", "");
        // Without the baner key, the plain notification with the 40 × 20 image is expected.
        data.remove("baner");
        Host.push(data);
        assertEquals(2f, largeIconAspect(posted(18)), 0.1f);
        // missing.png gets 404, so the banner fails; the plain notification still posts and no
        // banner file is left.
        Host.push(Host.message("19", "a.png", "missing.png"));
        assertEquals(2f, largeIconAspect(posted(19)), 0.1f);
        assertFalse(internal("19baner.png").exists());
    }

    @Test
    public void imageMissingOnTheServerFallsBackToTheAsset() throws Exception {
        // The image gets 404, so the large icon comes from a square asset image and no file is
        // saved.
        Host.push(Host.message("14", "missing.png", ""));
        Notification n = posted(14);
        assertFalse(internal("14.png").exists());
        assertEquals(1f, largeIconAspect(n), 0.01f);
    }

    @Test
    public void serviceStartHandsTheIntentOnAndSubscribesAfterSleep() throws Exception {
        files.put("a.png", Host.png(40, 20));
        Host.push(Host.message("15", "a.png", ""));
        posted(15);
        android.content.Intent intent = new android.content.Intent();
        Host.message("16", "a.png", "").forEach(intent::putExtra);
        anywheresoftware.b4a.objects.IntentWrapper wrapper = new anywheresoftware.b4a.objects.IntentWrapper();
        wrapper.setObject(intent);
        // Calling _service_start directly with a fresh intent subscribes again, taking the topic
        // list from 4 to 8.
        firebasemessaging._service_start(wrapper);
        assertEquals(8, firebasemessaging._fm.topics.size());
        // Work is still queued on the main looper right after the call; notification 16 appears
        // only once posted drains it.
        assertFalse(shadowOf(android.os.Looper.getMainLooper()).isIdle());
        posted(16);
    }

    @Test
    public void kelidLeavingTheInternalFolderPostsNothing() throws Exception {
        files.put("a.png", Host.png(40, 20));
        // ../17 would put the image outside the files folder.
        Host.push(Host.message("../17", "a.png", ""));
        assertTrue(Host.idleUntil(() -> firebasemessaging.processBA.lastException != null));
        // The handler is expected to fail with this message, recorded in processBA.lastException,
        // and to post nothing.
        assertEquals("Invalid file name: ../17.png", firebasemessaging.processBA.lastException.getMessage());
        assertEquals(0, notifications().size());
        // The path resolves beside the files folder; nothing may be written there.
        assertFalse(internal("../17.png").exists());
    }
}
