/*
 * Launcher activity that puts an AbsoluteLayout on screen and runs every module's process globals
 * once. It then hands control to a tabighat helper, which places banners, preloads the full-screen
 * and exit ads and checks for an update. The back key goes to that helper's exit dialog instead of
 * closing the activity. Statics hold state shared with tabighat and the tests: mostCurrent as the
 * live instance, the full-screen counter and flag, and the banner height.
 */
package selbevex.komeil;

import anywheresoftware.b4a.BA;

public class main_2 extends android.app.Activity {
	public static main_2 mostCurrent;
	BA activityBA;
	private static boolean processGlobalsRun = false;
	public static Class<?> getObject() {
		return main_2.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		android.widget.AbsoluteLayout layout = new android.widget.AbsoluteLayout(this);
		setContentView(layout);
		// The BA wraps the same layout that _activity exposes, so the views tabighat adds land on
		// this screen.
		activityBA = new BA(this, layout, null, BA.SharedProcessBA.ModuleType.ACTIVITY, "selbevex.komeil.main_2");
		// Must come before _activity_create so that starter's fonts and the other globals exist;
		// on later creations the processGlobalsRun guard makes this a no-op.
		initializeProcessGlobals();
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
		_activity.setObject(layout);
		try {
			_activity_create(true);
		} catch (Exception e) {
			// Checked exceptions from the module code are rethrown unchecked, so a failure during
			// creation fails the activity start.
			throw new RuntimeException(e);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		try {
			if (_activity_keypress(keyCode)) return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return super.onKeyDown(keyCode, event);
	}
	public static void initializeProcessGlobals() {
		// Host.newProcess resets this flag by reflection, because statics outlive a Robolectric
		// test.
		if (main_2.processGlobalsRun == false) {
			main_2.processGlobalsRun = true;
			try {
				main_2._process_globals();
				activ._process_globals();
				starter._process_globals();
				firebasemessaging._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public static int _nb_full = 0;
public static boolean _show_full = false;
public static int _admobheight = 0;
public selbevex.komeil.tabighat _tb = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._tb = new selbevex.komeil.tabighat();
mostCurrent._tb._initialize(mostCurrent.activityBA,mostCurrent._activity);
// the banners at the bottom take the adaptive AdMob height
_admobheight = (int) (BA.ObjectToNumber(mostCurrent._tb._ads._getadaptiveadsize().Get((Object)("height"))));
mostCurrent._tb._show_baner2();
mostCurrent._tb._lod_full();
mostCurrent._tb._lod_exit();
mostCurrent._tb._chk_updet();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Returning True consumes the key, so the default back handling never finishes the activity.
mostCurrent._tb._show_exit2();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _exit_app() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _process_globals() throws Exception{
_nb_full = 0;
_show_full = false;
_admobheight = 0;
return "";
}
public static String  _updet() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نسخه جدید برنامه آماده است"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
