// Stand-in for the material dialogs library's dialog, over the host's android.app.AlertDialog.
package de.amberhome.materialdialogs;

public class MaterialDialogWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.app.AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEUTRAL = "NEUTRAL";
}
