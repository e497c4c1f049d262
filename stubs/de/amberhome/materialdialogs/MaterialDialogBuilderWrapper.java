// Stand-in for the material dialogs library's builder, over the host's android.app.AlertDialog: a press of the
// positive button raises <event>_buttonpressed; the custom view, once laid out, raises <event>_customviewready.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class MaterialDialogBuilderWrapper {
    private BA ba;
    private String eventName;
    private CharSequence positiveText;
    private int positiveColor, backgroundColor, customViewHeight = -1;
    private Typeface mediumFont;

    public MaterialDialogBuilderWrapper Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
        positiveText = text;
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveColor(int color) {
        positiveColor = color;
        return this;
    }

    /** The medium font is the buttons', the regular one the content's, which this dialog has none of. */
    public MaterialDialogBuilderWrapper Typeface(Typeface medium, Typeface regular) {
        mediumFont = medium;
        return this;
    }

    public MaterialDialogBuilderWrapper CustomView(boolean wrapInScrollView, int height) {
        // The wrapInScrollView argument is ignored here, and height only sets the panel's minimum
        // height. The library can wrap the custom view in a scroll view.
        customViewHeight = height;
        return this;
    }

    public MaterialDialogBuilderWrapper BackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public MaterialDialogWrapper Show() {
        MaterialDialogWrapper dialog = new MaterialDialogWrapper();
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setPositiveButton(positiveText,
                (d, which) -> ba.raiseEvent(dialog, eventName + "_buttonpressed", dialog, MaterialDialogWrapper.ACTION_POSITIVE));
        PanelWrapper custom = new PanelWrapper();
        if (customViewHeight >= 0) {
            custom.Initialize(ba, "");
            custom.getObject().setMinimumHeight(customViewHeight);
            custom.getObject().setBackgroundColor(backgroundColor);
            custom.getObject().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    ba.raiseEvent(dialog, eventName + "_customviewready", dialog, custom, v.getId());
                }
            });
            builder.setView(custom.getObject());
        }
        dialog.setObject(builder.show());
        Button positive = dialog.getObject().getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(positiveColor);
        if (mediumFont != null) positive.setTypeface(mediumFont);
        return dialog;
    }
}
