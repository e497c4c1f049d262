/*
 * Receives Firebase Cloud Messaging broadcasts and turns each data message into a system
 * notification with downloaded images. onReceive sets up the shared BA once per process and raises
 * receiver_receive, which passes the intent to the FirebaseMessageWrapper. Its arrived-message
 * event parses the data into the static _root map and starts an image download. The download
 * callbacks save files named after the message's kelid value into the internal directory, may
 * fetch a banner, and then build the notification from _root fields copied onto the activ module.
 * All handlers are static and share _root, _retrofit, _fm and mostCurrent, so each new message
 * replaces the state that pending callbacks read.
 */
package selbevex.komeil;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends android.content.BroadcastReceiver {
	/**
	 * Reassigned on every broadcast; the static handlers reach the activ module's fields through
	 * it, so they always use the newest receiver instance.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Stays true only until the first broadcast of the process has been dispatched, so
	 * receiver_receive sees firsttime once per process.
	 */
	private static boolean isFirst = true;
	public static BA processBA;
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
        // processBA is static, so this setup runs only on the first broadcast after the process
        // starts; later broadcasts reuse it.
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "selbevex.komeil.firebasemessaging"); 
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            // The process globals live in the main module and are set up through reflection.
            try {
			Class.forName(BA.applicationContext.getPackageName() + ".main_2")
					.getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Exception e) {
			// Any reflection failure aborts this broadcast instead of continuing with globals that
			// were never set up.
			throw new RuntimeException(e);
            }
            // Lets processBA find this class's event subs by name, such as receiver_receive, when
            // raiseEvent is called.
            processBA.loadHtSubs(this.getClass());
        }

		// A fresh helper wraps this receiver instance on every broadcast.
		_receiver = new ReceiverHelper(this);
    if (BA.isShellModeRuntimeCheck(processBA)) processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.komeil.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (isFirst ? "(first time)" : "") + " ***");
		IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        // Dispatched before isFirst is cleared, so the handler gets true on the first call and
        // false afterwards.
        processBA.raiseEvent(null, "receiver_receive", isFirst, iw);
        isFirst = false;
	}
    private ReceiverHelper _receiver;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public selbevex.komeil.main_2 _main = null;
	public selbevex.komeil.activ _activ = null;
	public selbevex.komeil.doa _doa = null;
	public selbevex.komeil.starter _starter = null;
	public selbevex.komeil.coding _coding = null;
	public selbevex.komeil.zekrshomar _zekrshomar = null;
	public selbevex.komeil.liveharem _liveharem = null;
	public selbevex.komeil.policy _policy = null;
	public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
/**
 * Holds the data of the most recent message. The image, banner and notification steps all read
 * from it, so a message arriving mid-download replaces the values the earlier callbacks use.
 */
public static anywheresoftware.b4a.objects.collections.Map _root = null;
public static aghajari.retrofit.Retrofit _retrofit = null;

/**
 * A failed banner download still produces a notification, only without the big picture.
 */
public static String  _baner_onerror(String _error,int _statuscode) throws Exception{
_notf();
return "";
}
/**
 * Resolves the name against the canonical internal directory and throws IOException if the result
 * lands outside it. For example, "5.png" passes, while "../x.png" resolves above the directory and
 * is rejected. The name is returned unchanged, not the resolved path.
 */
private static String _internalfilename(String _name) throws Exception{
java.io.File _base = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal()).getCanonicalFile();
java.io.File _target = new java.io.File(_base, _name).getCanonicalFile();
if (!_target.getPath().startsWith(_base.getPath() + java.io.File.separator)) {
throw new java.io.IOException("Invalid file name: " + _name);
}
return _name;
}
public static String  _baner_onsucess(String _key,String _tmpfilefolder,String _tmpfilename,long _filesize) throws Exception{
// Stored as kelid followed by "baner.png", which is the name _push_notification_baner loads. A
// rejected name throws out of this handler, since there is no try block here.
anywheresoftware.b4a.objects.streams.File.Copy(_tmpfilefolder,_tmpfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internalfilename(mostCurrent._activ._kelid+"baner.png"));
_notf_baner();
return "";
}
public static String  _down() throws Exception{
try {
// Re-initialised on every call. The image URL is built from a fixed prefix plus the message's img
// value, and the result arrives at the handlers keyed "img".
_retrofit.Initialize2(processBA,"http://base.example");
_retrofit.SetDownloadOptions().Streaming(anywheresoftware.b4a.keywords.Common.True).Build();
_retrofit.Download("img","http://media.example/notify/firebase/"+BA.ObjectToString(_root.Get((Object)("img"))));
} 
       catch (Exception e16) {
			// A failure to start the download is only logged, so no notification is shown for that
			// message.
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("17143432",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("16750209","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("16750210","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rm.GetData().getObject()),0);
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Serialises the message data to JSON and parses it back, producing a new Map in _root.
_jg.Initialize(_rm.GetData());
_parser.Initialize(_jg.ToString());
try {
_root = _parser.NextObject();
// Set before the download starts, because the success handler names the saved file after kelid.
mostCurrent._activ._kelid = BA.ObjectToString(_root.Get((Object)("kelid")));
_down();
} 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("16750224",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _img_onerror(String _error,int _statuscode) throws Exception{
_notf();
anywheresoftware.b4a.keywords.Common.LogImpl("17340034",_error,0);
return "";
}
public static String  _img_onsucess(String _key,String _tmpfilefolder,String _tmpfilename,long _filesize) throws Exception{
try {
// Saved as kelid plus ".png", for example "12.png" for kelid "12". This is the file both
// notification builders load as the large icon.
anywheresoftware.b4a.objects.streams.File.Copy(_tmpfilefolder,_tmpfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internalfilename(mostCurrent._activ._kelid+".png"));
// Fetch the banner as well when the message names one, otherwise show the plain notification.
if (!_root.GetDefault((Object)("baner"),(Object)("")).equals((Object)(""))) { 
// The banner download reports to the baner_ handlers, which then show the big-picture
// notification.
_retrofit.Download("baner","http://media.example/notify/firebase/"+BA.ObjectToString(_root.Get((Object)("baner"))));
 }else {
// Also reached when the message has a baner key holding an empty string, because GetDefault
// returns the value and it equals "".
_notf();
 };
} 
       catch (Exception e34) {
			// A rejected file name or copy failure lands here and is logged, so no notification is
			// posted for that message.
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.LogImpl("17274514",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _notf() throws Exception{
try {
// Copies the message's routing fields onto the activ module, which is named as the target when the
// notification is built.
mostCurrent._activ._markat = BA.ObjectToString(_root.Get((Object)("market")));
mostCurrent._activ._packagename = BA.ObjectToString(_root.Get((Object)("PackageName")));
mostCurrent._activ._link = BA.ObjectToString(_root.Get((Object)("link")));
mostCurrent._activ._name_activity = BA.ObjectToString(_root.Get((Object)("Activity")));
mostCurrent._activ._number = BA.ObjectToString(_root.Get((Object)("number")));
mostCurrent._activ._payam = BA.ObjectToString(_root.Get((Object)("payamk")));
mostCurrent._activ._number_phone = BA.ObjectToString(_root.Get((Object)("phone")));
mostCurrent._activ._level = BA.ObjectToString(_root.Get((Object)("level_push")));
mostCurrent._activ._kelid = BA.ObjectToString(_root.Get((Object)("kelid")));
// Any failure while building, including a kelid that is not numeric, is caught below and only
// logged.
_push_notification(BA.ObjectToString(_root.Get((Object)("titr"))),BA.ObjectToString(_root.Get((Object)("matn"))),BA.ObjectToString(_root.Get((Object)("smal_icon"))),BA.ObjectToString(_root.Get((Object)("Actions"))));
} 
       catch (Exception e47) {
			processBA.setLastException(e47);
anywheresoftware.b4a.keywords.Common.LogImpl("16881293",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _notf_baner() throws Exception{
// Same field copy as _notf, but without a try block, so errors propagate to the banner callback.
mostCurrent._activ._markat = BA.ObjectToString(_root.Get((Object)("market")));
mostCurrent._activ._packagename = BA.ObjectToString(_root.Get((Object)("PackageName")));
mostCurrent._activ._link = BA.ObjectToString(_root.Get((Object)("link")));
mostCurrent._activ._name_activity = BA.ObjectToString(_root.Get((Object)("Activity")));
mostCurrent._activ._number = BA.ObjectToString(_root.Get((Object)("number")));
mostCurrent._activ._payam = BA.ObjectToString(_root.Get((Object)("payamk")));
mostCurrent._activ._number_phone = BA.ObjectToString(_root.Get((Object)("phone")));
mostCurrent._activ._level = BA.ObjectToString(_root.Get((Object)("level_push")));
mostCurrent._activ._kelid = BA.ObjectToString(_root.Get((Object)("kelid")));
_push_notification_baner(BA.ObjectToString(_root.Get((Object)("titr"))),BA.ObjectToString(_root.Get((Object)("matn"))),BA.ObjectToString(_root.Get((Object)("smal_icon"))),BA.ObjectToString(_root.Get((Object)("Actions"))));
return "";
}
public static String  _process_globals() throws Exception{
// Every handler dereferences these three objects, so this must run before any event is dispatched.
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_root = new anywheresoftware.b4a.objects.collections.Map();
_retrofit = new aghajari.retrofit.Retrofit();
return "";
}
public static String  _push_notification(String _titr,String _matn,String _ico,String _act) throws Exception{
nb6 _builder = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),mostCurrent._activ._level);
_builder._autocancel(anywheresoftware.b4a.keywords.Common.True);
// The small icon is an asset chosen by the message's smal_icon prefix, loaded at 24 dip without
// keeping the aspect ratio. The builder is initialised with the message's level_push value.
_builder._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ico+"icon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False));
_builder._autocancel(anywheresoftware.b4a.keywords.Common.True);
// Use the downloaded image as the large icon, falling back to a bundled asset.
try {
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._activ._kelid+".png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
// Used when the downloaded image cannot be loaded, such as after an img download error.
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"admob.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("17012359",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
_builder._largeicon(_bitmap);
_builder._bigtextstyle(_titr,"",_matn);
_notification = _builder._build(_titr,_matn,_act,"activ");
// The notification id comes from kelid, for example "12" gives id 12 and "12.7" is truncated to
// 12. A later message with the same kelid replaces the earlier notification.
_notification.Notify((int) (Double.parseDouble(mostCurrent._activ._kelid)));
return "";
}
public static String  _push_notification_baner(String _titr,String _matn,String _ico,String _act) throws Exception{
nb6 _builder = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),mostCurrent._activ._level);
_builder._autocancel(anywheresoftware.b4a.keywords.Common.True);
_builder._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ico+"icon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False));
_builder._autocancel(anywheresoftware.b4a.keywords.Common.True);
// Unlike _push_notification there is no asset fallback here; a missing image file throws out to
// the caller.
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._activ._kelid+".png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True);
_builder._largeicon(_bitmap);
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._activ._kelid+"baner.png");
// The banner is passed twice: once scaled to 256 dip keeping its ratio, and once at full size.
_builder._bigpicturestyle(_bitmap.Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True),_bitmap,_titr,_matn);
_notification = _builder._build(_titr,_matn,_act,"activ");
_notification.Notify((int) (Double.parseDouble(mostCurrent._activ._kelid)));
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_firsttime== true) {
// The wrapper is initialised only on the first broadcast, which raises its arrived events under
// the prefix "fm". Later broadcasts reuse it.
_fm.Initialize(processBA,"fm");
 };
_fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
// Runs on every broadcast, so the subscriptions are repeated each time.
_subscribetotopics();
return "";
}

/**
 * Progress updates from the streaming downloads are ignored.
 */
public static String  _retrofit_onprogressupdate(long _progress,long _total,boolean _streammode) throws Exception{
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The parent is null because every member the sub uses is static.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * A state machine for the service-start routine. State 1 checks the intent and jumps to 3 or 6;
 * state 3 hands the intent over; state 6 subscribes to the topics. It then yields through Sleep(0)
 * with the state set to 7, so the next resume ends the loop at -1.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(selbevex.komeil.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
selbevex.komeil.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

// Hands the starting intent to Firebase when there is one, then subscribes to the topics.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// An uninitialised intent skips state 3 and goes straight to the subscriptions.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
break;

case 6:
this.state = -1;
_subscribetotopics();
// The state is set to 7 only after Sleep registers this sub, so the later resume enters case 7 and
// returns.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
break;

            }
        }
    }
}
public static String  _subscribetotopics() throws Exception{
// Subscribes to three fixed topics plus one named after this app's package.
_fm.SubscribeToTopic("general");
_fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
_fm.SubscribeToTopic("komeil");
_fm.SubscribeToTopic("generalt");
anywheresoftware.b4a.keywords.Common.LogImpl("16619141","SubscribeToTopics",0);
return "";
}
}
