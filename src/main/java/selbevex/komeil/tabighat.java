/*
 * Loads and shows banner, interstitial and exit-dialog ads from AdMob and Adivery for one
 * activity. For each ad slot it picks the provider from a line of data.txt in internal storage.
 * _initialize must run first: it binds the activity, copies data.txt from assets if it is absent,
 * reads the AdMob unit ids, sets the Adivery ids and builds the exit dialog. Most show and load
 * methods re-read data.txt, pass one line through coding._tb and switch on the resulting name. SDK
 * callbacks arrive as BA events named by each view's event prefix and set the flags _iad_boolean,
 * _iad_boolean_yekta and _exit_boolean, which the show methods check before displaying anything.
 */
package selbevex.komeil;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A B4A class instance. Events raised by ad views and dialogs are dispatched by name to the
 * underscore-prefixed methods below, for example the prefix "BannerAd" reaches
 * _bannerad_receivead.
 */
public class tabighat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. The first instance fills it through loadHtSubs, and
     * later instances pass the filled table into their BA constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, then runs _class_globals every time. Because
	 * _class_globals resets all fields, _initialize calls this before it assigns _act and the
	 * other fields.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "selbevex.komeil.tabighat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", selbevex.komeil.tabighat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Set by _admob_full_receivead and cleared by _admob_full_adclosed. _show_full calls _iad.Show
 * only while it is true.
 */
public boolean _iad_boolean = false;
/**
 * Adivery counterpart of _iad_boolean. It is set by _on_interstitial_ad_loaded and cleared by
 * _on_interstitial_ad_closed.
 */
public boolean _iad_boolean_yekta = false;
/**
 * Holds the lines of data.txt. It is reloaded before each provider switch, so edits to the file
 * take effect on the next call.
 */
public anywheresoftware.b4a.objects.collections.List _list_data = null;
/**
 * Container for the exit-dialog ad, sized 300x250 dip in _initialize. Both exit providers add
 * their view to it, and _mt_exit_dialog_customviewready places it inside the dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel_lod_native_exit = null;
/**
 * True once an exit ad has loaded. _show_exit2 shows the dialog only when it is true and otherwise
 * hands exit to main_2.
 */
public boolean _exit_boolean = false;
public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mt_exit_dialog = null;
public com.adivery.b4a.Adivery _adivery = null;
public com.adivery.b4a.AdiveryBannerAd _banner = null;
public com.adivery.b4a.AdiveryBannerAd _banner_exit = null;
public com.adivery.b4a.AdiveryBannerAd _banner_big = null;
/**
 * The Adivery app id and placement ids are assigned literal strings in _initialize. They are not
 * read from data.txt.
 */
public String _key_yekta = "";
public String _token_full = "";
public String _token_exit = "";
public String _token_baner = "";
/**
 * Initialized in _initialize with a 4000 ms interval and the event prefix timer_Animation.
 */
public anywheresoftware.b4a.objects.Timer _timer_animation = null;
public String _tk_full = "";
public String _tk_baner = "";
public selbevex.komeil.adshelper _ads = null;
public selbevex.komeil.main_2 _main = null;
public selbevex.komeil.activ _activ = null;
public selbevex.komeil.doa _doa = null;
public selbevex.komeil.starter _starter = null;
public selbevex.komeil.coding _coding = null;
public selbevex.komeil.zekrshomar _zekrshomar = null;
public selbevex.komeil.firebasemessaging _firebasemessaging = null;
public selbevex.komeil.liveharem _liveharem = null;
public selbevex.komeil.policy _policy = null;
/**
 * Creates a new adaptive AdMob banner for the given unit id with the event prefix BannerAd, docked
 * at the bottom of _act. Width and height come from the map returned by
 * adshelper._getadaptiveadsize. Any exception is only recorded through setLastException, so the
 * caller sees no failure.
 */
public String  _admob_baner(String _unitid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner_main = null;
anywheresoftware.b4a.keywords.Common.LogImpl("111272196","show_admob_baner : ",anywheresoftware.b4a.keywords.Common.Colors.Green);
try {
_mp = _ads._getadaptiveadsize();
_banner_main = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// The "native" entry of the size map is passed as the ad size, and "height" is used for placement.
_banner_main.Initialize2(ba,"BannerAd",_unitid,_mp.Get((Object)("native")));
// placed at the bottom of the activity, using the adaptive banner height
_act.AddView((android.view.View)(_banner_main.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(double)(BA.ObjectToNumber(_mp.Get((Object)("height"))))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (BA.ObjectToNumber(_mp.Get((Object)("height")))));
_banner_main.LoadAd();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);}
return "";
}
/**
 * Same layout as _admob_baner, but it uses _tk_baner and the prefix BannerMain, so its callbacks
 * land in the _bannermain_* methods. The view goes onto _act, not onto _panel.
 */
public String  _admob_baner_main(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner_main = null;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("111665410","show_admob_baner_main : ",anywheresoftware.b4a.keywords.Common.Colors.Green);
_mp = _ads._getadaptiveadsize();
_banner_main = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_banner_main.Initialize2(ba,"BannerMain",_tk_baner,_mp.Get((Object)("native")));
_act.AddView((android.view.View)(_banner_main.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(double)(BA.ObjectToNumber(_mp.Get((Object)("height"))))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (BA.ObjectToNumber(_mp.Get((Object)("height")))));
_banner_main.LoadAd();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);}
return "";
}
public String  _admob_baner_onadclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("111599876","AdView_onAdClosed",0);
return "";
}
public String  _admob_baner_onadfailedtoload(int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("111403265","admob_baner_ErrorCode"+BA.NumberToString(_errorcode),anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public String  _admob_baner_onadleftapplication() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("111534339","AdView_onAdLeftApplication",0);
return "";
}
/**
 * Hides the Adivery _banner after this AdMob banner loads. The IsInitialized check avoids touching
 * a wrapper that no Adivery banner was ever created into.
 */
public String  _admob_baner_onadloaded() throws Exception{
if (_banner.IsInitialized()) { 
_banner.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _admob_baner_onadopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("111468801","admob_baner_presentscreen",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _admob_baner250_exit_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124444929","Failed: "+_error,0);
return "";
}
/**
 * Callback for the 300x250 AdMob view made by _lod_admob_exit. In admob_yektanet mode _yekta_exit
 * adds its banner to the same panel after the AdMob view, so it draws on top. Hiding it here lets
 * the AdMob rectangle show.
 */
public String  _admob_baner250_exit_receivead() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("124379394","admob_baner250_exit_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_exit_boolean = anywheresoftware.b4a.keywords.Common.True;
if (_banner_exit.IsInitialized()) { 
_banner_exit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);};
return "";
}
/**
 * Adds 2 to main_2._nb_full, whereas an Adivery close adds 1. It then clears the ready flag and
 * calls _lod_full, so the next interstitial starts loading straight away.
 */
public String  _admob_full_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124641537","Closed",0);
main_2._nb_full = (int) (main_2._nb_full+2);
_iad_boolean = anywheresoftware.b4a.keywords.Common.False;
_lod_full();
return "";
}
public String  _admob_full_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124707073","Opened",0);
return "";
}
public String  _admob_full_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124576001","Failed: "+_error,0);
return "";
}
/**
 * Only marks the ad as ready. Showing it is left to _show_full.
 */
public String  _admob_full_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124510465","IAd received. Now wait for the right moment to show the ad.",0);
_iad_boolean = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _banner_big_ad_error(String _payload) throws Exception{
return "";
}
public String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("123986177","Closed",0);
return "";
}
public String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124051713","Opened",0);
return "";
}
public String  _bannerad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("123920641","Failed: "+_error,0);
return "";
}
/**
 * Both AdMob banner paths hide the Adivery _banner once they receive an ad.
 */
public String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("123855105","Adview received",0);
if (_banner.IsInitialized()) { 
_banner.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public String  _bannermain_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124248321","Closed",0);
return "";
}
public String  _bannermain_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124313857","Opened",0);
return "";
}
public String  _bannermain_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124182785","Failed: "+_error,0);
return "";
}
public String  _bannermain_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("124117249","Adview received",0);
if (_banner.IsInitialized()) { 
_banner.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public String  _chk_updet() throws Exception{
try {
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
// line 4 of data.txt holds the latest available version code
if ((Double.parseDouble(coding._fa3en(ba,coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (4))),(int) (1)))))>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main_2.getObject()),"updet");
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);};
return "";
}
/**
 * Resets every field to a fresh wrapper or default value, including a new adshelper, which
 * _initialize then initializes.
 */
public String  _class_globals() throws Exception{
_iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_iad_boolean = false;
_iad_boolean_yekta = false;
_list_data = new anywheresoftware.b4a.objects.collections.List();
_panel_lod_native_exit = new anywheresoftware.b4a.objects.PanelWrapper();
_exit_boolean = false;
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_mt_exit_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_adivery = new com.adivery.b4a.Adivery();
_banner = new com.adivery.b4a.AdiveryBannerAd();
_banner_exit = new com.adivery.b4a.AdiveryBannerAd();
_banner_big = new com.adivery.b4a.AdiveryBannerAd();
_key_yekta = "";
_token_full = "";
_token_exit = "";
_token_baner = "";
_timer_animation = new anywheresoftware.b4a.objects.Timer();
_tk_full = "";
_tk_baner = "";
_ads = new selbevex.komeil.adshelper();
return "";
}
/**
 * An Adivery exit banner error clears _exit_boolean. A later AdMob exit ad can still set it again.
 */
public String  _exitbanner_ad_error(String _payload) throws Exception{
_exit_boolean = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _exitbanner_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114811137","banner ad loaded",0);
_exit_boolean = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Call order matters here. innerInitialize wipes the fields, then the activity is stored,
 * adshelper is set up before any _getadaptiveadsize call, and data.txt is read. The exit dialog is
 * built last.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activwrapper) throws Exception{
innerInitialize(_ba);
_act = _activwrapper;
// Must come before any banner method, because they all take their sizes from _ads.
_ads._initialize(ba);
// the ad configuration ships in the assets and is copied on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
 };
// This read is outside the try, so an unreadable data.txt throws to the caller of _initialize.
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
// If data.txt has fewer than 7 lines or coding._tb fails, the error is logged and both AdMob ids
// stay "".
try {
_tk_full = coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (6))),(int) (2));
_tk_baner = coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (5))),(int) (2));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("19830411",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
};
_key_yekta = "YOUR_ADIVERY_APP_ID";
_token_baner = "YOUR_ADIVERY_BANNER_PLACEMENT_ID";
_token_full = "YOUR_ADIVERY_INTERSTITIAL_PLACEMENT_ID";
_token_exit = "YOUR_ADIVERY_BANNER_PLACEMENT_ID";
// Initializes the Adivery SDK here once with _key_yekta. _yekta_exit repeats this before creating
// the exit banner.
com.adivery.b4a.Adivery.Initialize(ba,_key_yekta);
com.adivery.b4a.Adivery.SetLoggingEnabled(ba,anywheresoftware.b4a.keywords.Common.True);
_timer_animation.Initialize(ba,"timer_Animation",(long) (4000));
// The empty event name means the panel raises no events. Its 300x250 dip size matches the MRECT
// and MEDIUM_RECTANGLE exit ads placed inside it.
_panel_lod_native_exit.Initialize(ba,"");
_panel_lod_native_exit.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
_panel_lod_native_exit.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
_lod_dialog();
return "";
}
/**
 * Creates a new AdMob medium rectangle on each call with the prefix admob_baner250_exit and adds
 * it at 0,0 of the exit panel. Calling it twice leaves two stacked views.
 */
public String  _lod_admob_exit() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner250_exit = null;
_banner250_exit = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_banner250_exit.Initialize2(ba,"admob_baner250_exit",_tk_baner,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_IAB_MRECT);
_panel_lod_native_exit.AddView((android.view.View)(_banner250_exit.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
_banner250_exit.LoadAd();
return "";
}
/**
 * Re-initializes the same _iad wrapper before every load with the prefix admob_full, so each new
 * interstitial reports to the _admob_full_* handlers.
 */
public String  _lod_admob_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114942209","admob_full",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_iad.Initialize(ba,"admob_full",_tk_full);
_iad.LoadAd(ba);
return "";
}
/**
 * The two branches differ only in the positive button text, chosen by coding._isiran. The custom
 * view is a 250 dip area with a transparent background, filled later in
 * _mt_exit_dialog_customviewready.
 */
public String  _lod_dialog() throws Exception{
try {
if (coding._isiran(ba)) { 
_mt_exit_dialog.Initialize(ba,"MT_Exit_Dialog");
_mt_exit_dialog.PositiveText(BA.ObjectToCharSequence("خروج از برنامه"));
_mt_exit_dialog.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mt_exit_dialog.Typeface(starter._font_iranbold.getObject(),starter._font_iran.getObject());
 }else {
_mt_exit_dialog.Initialize(ba,"MT_Exit_Dialog");
_mt_exit_dialog.PositiveText(BA.ObjectToCharSequence("Exit"));
_mt_exit_dialog.PositiveColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mt_exit_dialog.Typeface(starter._font_iranbold.getObject(),starter._font_iran.getObject());
 };
_mt_exit_dialog.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 } 
       catch (Exception e13) {
			ba.setLastException(e13);};
return "";
}
/**
 * Maps the names "yektanet", "admob_baner", "admob_tapsel" and "admob_yektanet" to Adivery only
 * (when coding._isiran is true), AdMob only, AdMob only, and AdMob followed by Adivery. Any other
 * value loads nothing, so _exit_boolean stays false and _show_exit2 falls through to main_2's
 * exit_app.
 */
public String  _lod_exit() throws Exception{
try {
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("110158085","lod_exit : "+coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (2))),(int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
// line 2 of data.txt selects the ad provider for the exit dialog
switch (BA.switchObjectToInt(coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (2))),(int) (2)),"yektanet","admob_baner","admob_tapsel","admob_yektanet")) {
case 0: {
if (coding._isiran(ba)) { 
_yekta_exit();
 };
 break; }
case 1:
case 2: {
_lod_admob_exit();
 break; }
case 3: {
_lod_admob_exit();
if (coding._isiran(ba)) { 
_yekta_exit();
 };
 break; }
}
;
 } 
       catch (Exception e12) {
			ba.setLastException(e12);};
return "";
}
/**
 * Same scheme for interstitials, with five names. "admob_baner", "admob_Native" and "admob_tapsel"
 * all load AdMob. "admob_yektanet" loads AdMob and also prepares Adivery when coding._isiran is
 * true. The ad close handlers call this method to reload.
 */
public String  _lod_full() throws Exception{
try {
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("110027013","lod_full : "+coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (1))),(int) (2)),-9437072);
// line 1 of data.txt selects the ad provider for interstitials
switch (BA.switchObjectToInt(coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (1))),(int) (2)),"yektanet","admob_baner","admob_Native","admob_tapsel","admob_yektanet")) {
case 0: {
if (coding._isiran(ba)) { 
_yekta_lodfull();
 };
 break; }
case 1:
case 2:
case 3: {
_lod_admob_full();
 break; }
case 4: {
_lod_admob_full();
if (coding._isiran(ba)) { 
_yekta_lodfull();
 };
 break; }
}
;
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("110027038",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
};
return "";
}
/**
 * Only the positive button is handled. It clears _exit_boolean and exits the application, while
 * the neutral action matches index 1, which has no case, and does nothing.
 */
public String  _mt_exit_dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
_exit_boolean = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}
/**
 * Left offset is (view width minus 300 dip) divided by 2. For example, a view 1000 px wide at
 * density 3 gives (1000 - 900) / 2 = 50 px.
 */
public String  _mt_exit_dialog_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _view,int _id) throws Exception{
// centers the 300dip wide ad panel horizontally
_view.AddView((android.view.View)(_panel_lod_native_exit.getObject()),(int) ((_view.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)))/(double)2),(int) (0),_view.getWidth(),_view.getHeight());
return "";
}
public String  _normalbanner_ad_error(String _payload) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114024705",_payload,0);
return "";
}
public String  _normalbanner_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("113959169","baner Main: Loaded",0);
return "";
}
public String  _normalbanner2_ad_error(String _payload) throws Exception{
return "";
}
/**
 * Error callback for the Adivery interstitial. It only logs, so _iad_boolean_yekta keeps its
 * previous value.
 */
public String  _on_error(String _tag,String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114548993",_error+"error_yekta_full",0);
return "";
}
public String  _on_interstitial_ad_clicked(String _placement) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114483457","Interstitial clicked",0);
return "";
}
/**
 * Adds 1 to main_2._nb_full, clears the Adivery ready flag and calls _lod_full to prepare the next
 * ad.
 */
public String  _on_interstitial_ad_closed(String _placement) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114614529","Interstitial closed",0);
main_2._nb_full = (int) (main_2._nb_full+1);
_iad_boolean_yekta = anywheresoftware.b4a.keywords.Common.False;
_lod_full();
return "";
}
/**
 * Sets the flag that _show_full checks before calling Adivery.Show.
 */
public String  _on_interstitial_ad_loaded(String _placement) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114417921","Interstitial loaded",0);
_iad_boolean_yekta = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _on_interstitial_ad_shown(String _placement) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114680065","Interstitial shown",0);
return "";
}
public String  _show_baner(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
try {
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
// line 0 of data.txt selects the ad provider for the main banner
switch (BA.switchObjectToInt(coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (0))),(int) (2)),"yektanet","admob_baner","admob_tapsel","admob_yektanet")) {
case 0: {
if (coding._isiran(ba)) { 
_yekta_baner(_panel);
 };
 break; }
case 1:
case 2: {
_admob_baner_main(_panel);
 break; }
case 3: {
_admob_baner_main(_panel);
if (coding._isiran(ba)) { 
_yekta_baner(_panel);
 };
 break; }
}
;
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("19895963","114 : "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
};
return "";
}
public String  _show_baner2() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("19961475","show_baner2",0);
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("19961478",coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (3))),(int) (2)),0);
switch (BA.switchObjectToInt(coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (3))),(int) (2)),"yektanet","admob_baner","admob_yektanet")) {
case 0: {
if (coding._isiran(ba)) { 
_yekta_baner2();
 };
 break; }
case 1: {
_admob_baner(_tk_baner);
 break; }
case 2: {
if (coding._isiran(ba)) { 
_yekta_baner2();
 };
_admob_baner(_tk_baner);
 break; }
}
;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("19961496","114 : "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
};
return "";
}
/**
 * Shows the exit dialog only when an exit ad has loaded, otherwise it calls exit_app on main_2. If
 * anything throws, the application exits directly.
 */
public String  _show_exit2() throws Exception{
try {
if (_exit_boolean==anywheresoftware.b4a.keywords.Common.True) { 
_mt_exit_dialog.Show();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main_2.getObject()),"exit_app");
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Sets main_2._show_full to true first and clears it only when a ready flag was true. If no ad is
 * ready, the flag stays true.
 */
public String  _show_full() throws Exception{
try {
_list_data = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.txt");
main_2._show_full = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(coding._tb(ba,BA.ObjectToString(_list_data.Get((int) (1))),(int) (2)),"yektanet","admob_baner","admob_Native","admob_tapsel","admob_yektanet")) {
case 0: {
// The flag is cleared even when IsLoaded returns false and nothing is shown.
if (_iad_boolean_yekta) { 
if (com.adivery.b4a.Adivery.IsLoaded(ba,_token_full)) { 
com.adivery.b4a.Adivery.Show(ba,_token_full);
 };
main_2._show_full = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 1:
case 2: {
if (_iad_boolean) { 
_iad.Show(ba);
main_2._show_full = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 3: {
if (_iad_boolean) { 
_iad.Show(ba);
main_2._show_full = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
// In "admob_yektanet" mode a ready AdMob ad wins, and Adivery is tried only when AdMob is not
// ready.
case 4: {
if (_iad_boolean) { 
_iad.Show(ba);
main_2._show_full = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ if (_iad_boolean_yekta) { 
if (com.adivery.b4a.Adivery.IsLoaded(ba,_token_full)) { 
com.adivery.b4a.Adivery.Show(ba,_token_full);
 };
main_2._show_full = anywheresoftware.b4a.keywords.Common.False;
 }}
;
 break; }
}
;
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("110092606",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
};
return "";
}
/**
 * Clears _panel, then re-initializes the shared _banner as a smart banner with the prefix
 * normalbanner. Its top is 100%y minus main_2._admobheight, measured inside the panel; with 1920
 * and 150 that gives 1770.
 */
public String  _yekta_baner(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("113893633","yekta_baner Main",0);
_panel.RemoveAllViews();
_banner.Initialize2(ba,"normalbanner",_token_baner,com.adivery.b4a.AdiveryBannerAd.SMART_BANNER);
_panel.AddView((android.view.View)(_banner.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-main_2._admobheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),main_2._admobheight);
return "";
}
/**
 * Grows the panel 11 dip upward and 22 dip taller, which adds 11 dip at both the top and the
 * bottom. For example, top 100 and height 50 (in dip) become top 89 and height 72. The banner is 5
 * dip narrower than the panel, and its errors reach _banner_big_ad_error.
 */
public String  _yekta_baner_big(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
_banner_big.Initialize2(ba,"banner_big","YOUR_ADIVERY_LARGE_BANNER_PLACEMENT_ID",com.adivery.b4a.AdiveryBannerAd.LARGE_BANNER);
_panel.setTop((int) (_panel.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11))));
_panel.setHeight((int) (_panel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))));
_panel.AddView((android.view.View)(_banner_big.getObject()),(int) (0),(int) (0),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_panel.getHeight());
return "";
}
/**
 * Same bottom placement as _yekta_baner, but on _act with the prefix normalbanner2. It reuses the
 * _banner field, so it replaces whichever banner that field held before.
 */
public String  _yekta_baner2() throws Exception{
_banner.Initialize2(ba,"normalbanner2",_token_baner,com.adivery.b4a.AdiveryBannerAd.SMART_BANNER);
_act.AddView((android.view.View)(_banner.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-main_2._admobheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),main_2._admobheight);
return "";
}
/**
 * Re-initializes the Adivery SDK, then fills the 300x250 dip exit panel with a medium rectangle.
 * Its load or error result sets _exit_boolean through the _exitbanner_* handlers.
 */
public String  _yekta_exit() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114745603","yekta_exit",0);
com.adivery.b4a.Adivery.Initialize(ba,_key_yekta);
com.adivery.b4a.Adivery.SetLoggingEnabled(ba,anywheresoftware.b4a.keywords.Common.True);
_banner_exit.Initialize2(ba,"exitbanner",_token_exit,com.adivery.b4a.AdiveryBannerAd.MEDIUM_RECTANGLE);
_panel_lod_native_exit.AddView((android.view.View)(_banner_exit.getObject()),(int) (0),(int) (0),_panel_lod_native_exit.getWidth(),_panel_lod_native_exit.getHeight());
return "";
}
/**
 * Only starts preparation. Readiness arrives later through _on_interstitial_ad_loaded.
 */
public String  _yekta_lodfull() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("114352386","yekta_lodfull",0);
com.adivery.b4a.Adivery.PrepareInterstitialAd(ba,_token_full);
return "";
}
/**
 * Records the sender and returns SubNotFound, which leaves dispatch to the method table held in
 * htSubs.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
