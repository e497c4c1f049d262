/*
 * Robolectric tests of the ad and update flow through main_2 and its tabighat helper. Each test
 * starts as a new process in UTC and may switch to Asia/Tehran to get the Iranian providers. It
 * can write data.txt to choose a provider for each ad slot, then launches main_2. It then checks
 * the views on the activity, the exit dialog, the interstitial counters and the toasts. The
 * default time zone is JVM-wide, so it is restored after every test.
 */
package selbevex.komeil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * When this file is absent, the launch copies data.txt from the assets, as the first test
     * checks.
     */
    private final Path data = RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("data.txt");

    @Before
    public void start() throws Exception {
        // Resets the firebasemessaging and main_2 statics so that initializeProcessGlobals runs
        // again.
        Host.newProcess();
        // UTC makes coding._isiran false unless a test calls iran().
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static void iran() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
    }

    /** Writes data.txt: the providers of lines 0 to 3, then the version line and the two unit ids. */
    private void data(String baner, String full, String exit, String baner2, String version) throws Exception {
        Files.writeString(data, "b\t" + baner + "\nf\t" + full + "\ne\t" + exit + "\nb2\t" + baner2 + "\n" + version
                + "\nbaner_id\tbanner-unit\nfull_id\tfull-unit\n");
    }

    private static tabighat launch() {
        Robolectric.buildActivity(main_2.class).setup();
        // The always-true condition makes idleUntil drain the main looper once, so queued ad loads
        // and callbacks run before the test looks.
        Host.idleUntil(() -> true);
        return main_2.mostCurrent._tb;
    }

    private static ViewGroup content() {
        return main_2.mostCurrent._activity.getObject();
    }

    private static void back() {
        // The event goes through dispatchKeyEvent into onKeyDown, so _activity_keypress runs as it
        // would on a device.
        main_2.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idleUntil(() -> true);
    }

    private static boolean exited() {
        // Ending the app is detected through ShadowProcess, which records a process kill instead
        // of stopping the JVM.
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /** Asserts that the view sits across the bottom of the screen with the adaptive AdMob height. */
    private static void atTheBottom(View view) {
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
        android.util.DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // At density 2, for example, the banner must be 100 px high with its top 100 px above the
        // screen bottom, spanning the full width.
        assertEquals(Math.round(50 * m.density), p.height);
        assertEquals(m.heightPixels - p.height, p.y);
        assertEquals(m.widthPixels, p.width);
    }

    @Test
    public void firstRunCopiesDataFromTheAssetsAndBuildsThePersianExitDialog() throws Exception {
        iran();
        tabighat tb = launch();
        assertEquals(new String(RuntimeEnvironment.getApplication().getAssets().open("data.txt").readAllBytes(), StandardCharsets.UTF_8),
                Files.readString(data));
        // With the asset's data.txt, the unit ids are the placeholders that the asset carries.
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", tb._tk_baner);
        assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID", tb._tk_full);
        back();
        // In Asia/Tehran the positive button is Persian; outside Iran it reads Exit, as a later
        // test asserts.
        assertEquals("خروج از برنامه", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void presentDataIsLeftAlone() throws Exception {
        data("admob_baner", "admob_baner", "admob_baner", "admob_baner", "1");
        String before = Files.readString(data);
        tabighat tb = launch();
        // Data that is already present is not overwritten by the asset copy.
        assertEquals(before, Files.readString(data));
        assertEquals("banner-unit", tb._tk_baner);
        assertEquals("full-unit", tb._tk_full);
    }

    @Test
    public void admobBannerSitsAtTheBottom() throws Exception {
        launch();
        // With the asset data outside Iran, only the AdMob bottom banner is added.
        assertEquals(1, content().getChildCount());
        atTheBottom(content().getChildAt(0));
    }

    @Test
    public void inIranBothBannersAreAddedAndTheLoadedAdmobOneHidesAdivery() throws Exception {
        iran();
        // Setting slot b2 to admob_yektanet in Iran adds two views; the assertions expect
        // tb._banner to be GONE and the AdMob banner, at index 1, to sit at the bottom.
        data("-", "-", "-", "admob_yektanet", "1");
        tabighat tb = launch();
        assertEquals(2, content().getChildCount());
        assertEquals(View.GONE, tb._banner.getObject().getVisibility());
        atTheBottom(content().getChildAt(1));
    }

    @Test
    public void adiveryOutsideIranAddsNothing() throws Exception {
        data("-", "yektanet", "-", "yektanet", "1");
        tabighat tb = launch();
        // A yektanet slot outside Iran adds no views, and _show_full has nothing to show, so it
        // only sets main_2._show_full.
        assertEquals(0, content().getChildCount());
        tb._show_full();
        assertTrue(main_2._show_full);
    }

    @Test
    public void panelBannersFollowLineZero() throws Exception {
        data("admob_baner", "-", "-", "-", "1");
        tabighat tb = launch();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(main_2.mostCurrent.activityBA, "");
        // The panel is added first, at index 0, so the banner that _show_baner adds becomes index
        // 1.
        main_2.mostCurrent._activity.AddView(panel.getObject(), 0, 100, 300, 50);
        tb._show_baner(panel);
        Host.idleUntil(() -> true);
        assertEquals(2, content().getChildCount());
        atTheBottom(content().getChildAt(1));
        tb._yekta_baner_big(panel);
        // After _yekta_baner_big, the panel that was placed at top 100 and height 50 is expected
        // at top 89 and height 72, and its first child is 295 px wide.
        assertEquals(89, panel.getTop());
        assertEquals(72, panel.getHeight());
        assertEquals(295, panel.getObject().getChildAt(0).getLayoutParams().width);
    }

    /**
     * Shows the loaded interstitial and asserts that it was shown, that a call after its close and before the next
     * ad arrives shows nothing and leaves main_2's flag set, and that the close added the given count.
     */
    private static void showFullAdds(tabighat tb, int count) throws Exception {
        int before = main_2._nb_full;
        tb._show_full();
        // A loaded ad is shown, so the flag stays false.
        assertFalse(main_2._show_full);
        while (main_2._nb_full == before) shadowOf(Looper.getMainLooper()).runOneTask();
        tb._show_full();
        // With no ad ready, _show_full only raises main_2's flag.
        assertTrue(main_2._show_full);
        Host.idleUntil(() -> true);
        // Draining the looper lets the next load finish; the count must have grown by exactly the
        // given step.
        assertEquals(before + count, main_2._nb_full);
    }

    @Test
    public void admobInterstitialIsShownCountsTwoAndLoadsTheNext() throws Exception {
        tabighat tb = launch();
        showFullAdds(tb, 2);
        // Two load requests are expected: the preload at launch and the reload after the close.
        assertEquals(2, tb._iad.loads);
    }

    @Test
    public void adiveryInterstitialInIranCountsOne() throws Exception {
        iran();
        data("-", "yektanet", "-", "-", "1");
        showFullAdds(launch(), 1);
    }

    @Test
    public void unknownProviderLoadsAndShowsNothing() throws Exception {
        // tapsell names no known provider, so no slot loads or places an ad.
        data("tapsell", "tapsell", "tapsell", "tapsell", "1");
        tabighat tb = launch();
        tb._show_full();
        assertTrue(main_2._show_full);
        assertEquals(0, tb._iad.loads);
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void backShowsTheExitDialogWithTheAdAndItsButtonEndsTheApp() throws Exception {
        tabighat tb = launch();
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The exit ad panel hangs inside the dialog's custom view, which must belong to the dialog
        // window.
        View custom = (View) tb._panel_lod_native_exit.getObject().getParent();
        assertSame(dialog.getWindow().getDecorView(), custom.getRootView());
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) tb._panel_lod_native_exit.getObject().getLayoutParams();
        // The panel is centred as a 300-px-wide box; for example, a 420-px custom view gives x =
        // (420 - 300) / 2 = 60.
        assertEquals((custom.getWidth() - 300) / 2, p.x);
        assertFalse(exited());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> true);
        assertTrue(exited());
    }

    @Test
    public void withoutAnExitAdBackCallsExitApp() throws Exception {
        // With the exit slot set to yektanet outside Iran, no exit ad exists, so back ends the app
        // without a dialog.
        data("-", "-", "yektanet", "-", "1");
        launch();
        back();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(exited());
    }

    @Test
    public void newerVersionTellsTheUser() throws Exception {
        // The version line is the Persian digit two, which coding._fa3en turns into 2; the launch
        // treats this as newer and main_2._updet shows the toast.
        data("-", "-", "-", "-", "۲");
        launch();
        assertEquals("نسخه جدید برنامه آماده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortDataShowsNoUpdate() throws Exception {
        // Only the four provider lines: the version line is missing, yet the launch still
        // completes and shows no toast.
        Files.writeString(data, "b\t-\nf\t-\ne\t-\nb2\t-\n");
        launch();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codingReadsColumnsAndDigits() throws Exception {
        assertEquals("a", coding._tb(null, "a\tb", 1));
        assertEquals("b", coding._tb(null, "a\tb", 2));
        // "a" has a single column, so index 1 is out of range.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> coding._tb(null, "a", 2));
        // Both Persian ۱ and Arabic-Indic ٢ become ASCII digits, while Latin text and spaces are
        // unchanged.
        assertEquals("12 v0123456789", coding._fa3en(null, "۱٢ v۰۱۲۳۴۵۶۷۸۹"));
    }
}
