// Stand-in for Adivery (an ad service, not rebuilt): preparing an interstitial raises on_interstitial_ad_loaded,
// or on_error for an empty placement id; showing a loaded one raises shown, then closed. Set-up and logging do nothing.
package com.adivery.b4a;

import anywheresoftware.b4a.BA;
import java.util.HashSet;
import java.util.Set;

public class Adivery {
    private static final Set<String> loaded = new HashSet<>();

    public static void Initialize(BA ba, String appId) {
    }

    public static void SetLoggingEnabled(BA ba, boolean enabled) {
    }

    public static void PrepareInterstitialAd(BA ba, String placementId) {
        if (placementId.isEmpty()) {
            ba.raiseEventFromUI(null, "on_error", placementId, "Invalid placement id");
            return;
        }
        loaded.add(placementId);
        ba.raiseEventFromUI(null, "on_interstitial_ad_loaded", placementId);
    }

    public static boolean IsLoaded(BA ba, String placementId) {
        return loaded.contains(placementId);
    }

    public static void Show(BA ba, String placementId) {
        if (!loaded.remove(placementId)) return;
        ba.raiseEventFromUI(null, "on_interstitial_ad_shown", placementId);
        ba.raiseEventFromUI(null, "on_interstitial_ad_closed", placementId);
    }
}
