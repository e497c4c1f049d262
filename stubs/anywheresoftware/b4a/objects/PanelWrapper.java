// Stand-in for the B4A runtime's panel: a layout that places each child at its left, top, width and height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends anywheresoftware.b4a.AbsObjectWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        // The event name is ignored here, so the panel raises no events, unlike B4A's panel, which
        // raises Click and Touch under it.
        AbsoluteLayout layout = new AbsoluteLayout(ba.context);
        layout.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        setObject(layout);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    /** The width that was set, or the laid out one where the parent fills it. */
    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        params().y = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }
}
