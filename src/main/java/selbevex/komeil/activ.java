/*
 * Process-wide strings that describe the notification which opened this activity; each starts
 * empty, and main_2.initializeProcessGlobals resets them through _process_globals once per
 * process.
 */
package selbevex.komeil;

/** The activity that a notification opens; firebasemessaging sets its globals from the message. */
public class activ extends android.app.Activity {
public static String _kelid = "";
/**
 * PushTest expects this to hold the message's market value, _payam its payamk value and
 * _number_phone its phone value.
 */
public static String _markat = "";
public static String _packagename = "";
public static String _link = "";
public static String _name_activity = "";
public static String _number = "";
public static String _payam = "";
public static String _number_phone = "";
public static String _level = "";
public static String  _process_globals() throws Exception{
_kelid = "";
_markat = "";
_packagename = "";
_link = "";
_name_activity = "";
_number = "";
_payam = "";
_number_phone = "";
_level = "";
return "";
}
}
