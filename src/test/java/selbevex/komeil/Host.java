/*
 * Test helpers shared by AdsTest, PushTest and AppStart. They reset statics between tests and
 * build a push message's data map. They deliver that map as the FCM receive broadcast and pump the
 * main looper until a condition holds. They also serve images over a local HTTP server that the
 * JVM's HTTP proxy settings point to.
 */
package selbevex.komeil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;

/** The host's part for tests and the start: a new process, the push broadcast and the media server. */
class Host {
    /** Statics outlive a Robolectric test: start each one as a new process would. */
    static void newProcess() throws Exception {
        // With processBA cleared, the next push sets firebasemessaging up again, as PushTest's
        // topic check expects.
        firebasemessaging.processBA = null;
        for (String[] f : new String[][] {{"firebasemessaging", "isFirst", "true"}, {"main_2", "processGlobalsRun", "false"}}) {
            // The private fields are reached by reflection; getDeclaredField throws if a field is
            // renamed, which fails every test at its start.
            java.lang.reflect.Field field = Class.forName("selbevex.komeil." + f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // Boolean.valueOf gives true only for "true", ignoring case.
            field.set(null, Boolean.valueOf(f[2]));
        }
    }

    /** A push message's data: the image, the banner, a numeric kelid and the other keys with plain values. */
    static Map<String, String> message(String kelid, String img, String baner) {
        Map<String, String> data = new java.util.HashMap<>();
        // Each plain key carries its own name plus -value, so a test can tell where a value ended
        // up, for example market-value in activ._markat.
        for (String key : new String[] {"Actions", "market", "PackageName", "link", "Activity", "number", "payamk", "phone"})
            data.put(key, key + "-value");
        data.put("smal_icon", "");
        // The kelid becomes the notification id and the image file name in PushTest, so it is
        // expected to be numeric.
        data.put("kelid", kelid);
        data.put("img", img);
        data.put("baner", baner);
        data.put("titr", "Title " + kelid);
        data.put("matn", "Text " + kelid);
        // HIGH sets the channel to IMPORTANCE_HIGH, as PushTest checks.
        data.put("level_push", "HIGH");
        return data;
    }

    static void push(Map<String, String> data) {
        // The FCM receive action limited to this package reaches the app's firebase receiver.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage("selbevex.komeil");
        data.forEach(intent::putExtra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The looper is drained so that delivery starts before this returns; downloads on other
        // threads may still be pending.
        idleUntil(() -> true);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline: each round idles the looper, tests the condition, then sleeps 10 ms
        // so background threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and reports false.
                return false;
            }
        } while (System.currentTimeMillis() < end);
        // False means the condition never held within ten seconds; PushTest.posted asserts on
        // this.
        return false;
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image in which only the size matters; for example, 40 × 20 gives a
        // large-icon aspect of 2.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Serves media.example's /notify/firebase/<name> from the map (404 for others), reached as the HTTP proxy. */
    static HttpServer media(Map<String, byte[]> files) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The prefix is stripped, so /notify/firebase/a.png looks up a.png; any name not in
            // the map gets 404.
            byte[] body = files.get(exchange.getRequestURI().getPath().replace("/notify/firebase/", ""));
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // From here on, every plain-HTTP request in this JVM goes to this server, whatever host it
        // names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
