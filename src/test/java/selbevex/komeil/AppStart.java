/*
 * Runs the whole start once and prints what it sees instead of asserting. It prints every view on
 * main_2's screen with its left, top, size and visibility. It prints whether back showed the exit
 * dialog or ended the app, and the id and title of every notification posted after one push. The
 * media server serves welcome.png as a 64 × 32 PNG and is stopped in finally, even when a step
 * throws.
 */
package selbevex.komeil;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import com.sun.net.httpserver.HttpServer;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The start: the host launches main_2, presses back and delivers one push, then prints what came out. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Statics are reset first, so the process globals and the firebase setup run as in a fresh
        // process.
        Host.newProcess();
        // The proxy is in place before the push, so the image request for welcome.png reaches the
        // local server.
        HttpServer server = Host.media(Map.of("welcome.png", Host.png(64, 32)));
        try {
            Robolectric.buildActivity(main_2.class).setup();
            Host.idleUntil(() -> true);
            ViewGroup content = main_2.mostCurrent._activity.getObject();
            for (int i = 0; i < content.getChildCount(); i++) {
                View v = content.getChildAt(i);
                AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
                System.out.println("main_2 view " + i + ": left " + p.x + ", top " + p.y + ", " + p.width + " x " + p.height
                        + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            }
            main_2.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Host.idleUntil(() -> true);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // At most one of the two back lines is expected: the dialog when an exit ad is ready,
            // or the kill record when exit_app ran directly.
            if (dialog != null && dialog.isShowing())
                System.out.println("back: exit dialog, button \"" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "\"");
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) System.out.println("back: exit_app ended the app");
            Host.push(Host.message("101", "welcome.png", ""));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // The image is downloaded off the main thread, so this waits up to ten seconds for the
            // first notification.
            Host.idleUntil(() -> nm.getActiveNotifications().length > 0);
            for (StatusBarNotification n : nm.getActiveNotifications())
                System.out.println("notification " + n.getId() + ": " + n.getNotification().extras.getString("android.title"));
        } finally {
            server.stop(0);
        }
    }
}
