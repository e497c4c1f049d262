/*
 * Loads iran.ttf and iranbold.ttf from the assets into process-wide typeface wrappers when main_2
 * runs the process globals.
 */
package selbevex.komeil;

public class starter {
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_iran = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_iranbold = null;
public static String  _process_globals() throws Exception{
// Fresh wrappers on each call, so a rerun after Host.newProcess replaces the previous typefaces.
_font_iran = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_iranbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_iran.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iran.ttf"));
_font_iranbold.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iranbold.ttf"));
return "";
}
}
