// Stand-in for the B4A runtime's keywords: the members that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final B4AApplication Application = new B4AApplication();

    public static class Colors {
        public static final int Red = 0xFFFF0000, Green = 0xFF00FF00, Blue = 0xFF0000FF, Yellow = 0xFFFFFF00, Transparent = 0;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    public static class B4AApplication {
        public String getLabelName() {
            Context c = BA.applicationContext;
            return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        }

        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public int getVersionCode() throws Exception {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }
    }

    public static void LogImpl(String line, String text, int color) {
        android.util.Log.i("B4A", text);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored here and the value is only turned into a string, unlike B4A, which
        // applies the format.
        return String.valueOf(value);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).heightPixels * percent / 100);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
        return LoadBitmap(dir, fileName).Resize(width, height, keepAspectRatio);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Calls the sub of a module given by its class (an activity's getObject()). */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return ((Class<?>) component).getMethod("_" + sub.toLowerCase(Locale.ROOT)).invoke(null);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Resumes the waiting sub on the main thread after the given milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }
}
