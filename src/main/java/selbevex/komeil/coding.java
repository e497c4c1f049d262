/*
 * Static text helpers: digit normalisation, an Iran time-zone test, and column access for
 * tab-separated lines.
 */
package selbevex.komeil;

public class coding {
public static String  _fa3en(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
int _i = 0;
// Persian (U+06F0..) and Arabic-Indic (U+0660..) digits become 0-9
for (_i = 0; _i <= 9; _i++) {
_s = _s.replace((char) (0x06f0+_i),(char) ('0'+_i)).replace((char) (0x0660+_i),(char) ('0'+_i));
}
return _s;
}
public static boolean  _isiran(anywheresoftware.b4a.BA _ba) throws Exception{
// True only for the exact zone ID Asia/Tehran; the tests switch zones to pick the Iranian ad
// providers.
return java.util.TimeZone.getDefault().getID().equals("Asia/Tehran");
}
public static String  _tb(anywheresoftware.b4a.BA _ba,String _text,int _n) throws Exception{
// the n-th column, counted from 1, of a tab-separated line of data.txt
return _text.split("\t",-1)[(int) (_n-1)];
}
}
