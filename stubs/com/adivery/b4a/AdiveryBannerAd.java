// Stand-in for Adivery's banner (an ad service, not rebuilt): a blank view that loads once initialised and raises
// <event>_ad_loaded, or <event>_ad_error for an empty placement id.
package com.adivery.b4a;

import android.view.View;
import anywheresoftware.b4a.BA;

public class AdiveryBannerAd extends anywheresoftware.b4a.AbsObjectWrapper<View> {
    public static final int SMART_BANNER = 1, LARGE_BANNER = 2, MEDIUM_RECTANGLE = 3;

    public void Initialize2(BA ba, String eventName, String placementId, int bannerSize) {
        setObject(new View(ba.context));
        if (placementId.isEmpty()) ba.raiseEventFromUI(this, eventName + "_ad_error", "Invalid placement id");
        else ba.raiseEventFromUI(this, eventName + "_ad_loaded");
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
