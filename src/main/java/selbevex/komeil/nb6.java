/*
 * Wraps one Notification.Builder that is bound to the channel _initialize creates. The other
 * setters add icons or a big-text or big-picture style to that builder. _build then sets the
 * title, text and tap intent and returns the built notification. _initialize must run first, since
 * every other method uses _nbuilder. Because the same builder is reused, any icon or style set for
 * one notification is still on it at the next _build.
 */
package selbevex.komeil;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** Notification builder: a notification on its own channel, whose importance is MIN, LOW, DEFAULT or HIGH. */
public class nb6 extends B4AClass.ImplB4AClass {
public anywheresoftware.b4a.keywords.Common __c = null;
public android.app.Notification.Builder _nbuilder = null;
public String  _initialize(anywheresoftware.b4a.BA _ba,String _channelid,String _channelname,String _level) throws Exception{
int _importance = 0;
ba = _ba;
// switchObjectToInt gives 0 to 3 for the four names and -1 for anything else, so adding 1 yields
// MIN 1, LOW 2, DEFAULT 3 and HIGH 4, which match IMPORTANCE_MIN to IMPORTANCE_HIGH; for example,
// "high" upper-cases to HIGH, index 3, importance 4.
_importance = (int) (BA.switchObjectToInt(_level.toUpperCase(),"MIN","LOW","DEFAULT","HIGH")+1);
// An unknown level gives -1 + 1 = 0, which is IMPORTANCE_NONE, so it is replaced by the default
// importance.
if (_importance==0) { 
_importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
 };
((android.app.NotificationManager) ba.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).createNotificationChannel(new android.app.NotificationChannel(_channelid,_channelname,_importance));
// The builder posts to the channel id just created; every later notification from this instance
// uses that channel.
_nbuilder = new android.app.Notification.Builder(ba.context,_channelid);
return "";
}
public String  _autocancel(boolean _autocancel) throws Exception{
_nbuilder.setAutoCancel(_autocancel);
return "";
}
public String  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
// Builds an Icon from the bitmap, so no drawable resource id is needed.
_nbuilder.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon.getObject()));
return "";
}
public String  _largeicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nbuilder.setLargeIcon(_icon.getObject());
return "";
}
public String  _bigtextstyle(String _title,String _summary,String _text) throws Exception{
_nbuilder.setStyle(new android.app.Notification.BigTextStyle().setBigContentTitle(_title).setSummaryText(_summary).bigText(_text));
return "";
}
public String  _bigpicturestyle(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeicon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _picture,String _title,String _summary) throws Exception{
_nbuilder.setStyle(new android.app.Notification.BigPictureStyle().bigLargeIcon(_largeicon.getObject()).bigPicture(_picture.getObject()).setBigContentTitle(_title).setSummaryText(_summary));
return "";
}
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _content,String _tag,String _activity) throws Exception{
android.content.Intent _in = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// a tap opens the named activity of this package, with the tag as an extra
_in = new android.content.Intent(ba.context,Class.forName(BA.applicationContext.getPackageName()+"."+_activity));
_in.putExtra("Notification_Tag",_tag);
_nbuilder.setContentTitle(_title).setContentText(_content);
// With request code 0 and FLAG_UPDATE_CURRENT, all notifications for the same activity share one
// PendingIntent, so the newest tag replaces the extras of earlier ones; FLAG_IMMUTABLE stops the
// receiver from changing the intent.
_nbuilder.setContentIntent(android.app.PendingIntent.getActivity(ba.context,0,_in,android.app.PendingIntent.FLAG_IMMUTABLE|android.app.PendingIntent.FLAG_UPDATE_CURRENT));
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nbuilder.build());
return _n;
}
}
