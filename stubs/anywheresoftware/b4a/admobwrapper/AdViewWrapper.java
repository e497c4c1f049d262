// Stand-in for AdMob (an ad service, not rebuilt): a banner is a blank view; a load raises the loaded event,
// or the failed one for an empty unit id; showing a loaded interstitial raises opened, then closed.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<View> {
    public static final AdSize SIZE_IAB_MRECT = new AdSize(300, 250);
    private BA ba;
    private String eventName, unitId;

    public void Initialize2(BA ba, String eventName, String unitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName;
        this.unitId = unitId;
        setObject(new View(ba.context));
    }

    public void LoadAd() {
        load(ba, eventName, unitId);
    }

    static void load(BA ba, String eventName, String unitId) {
        if (unitId.isEmpty()) ba.raiseEventFromUI(null, eventName + "_failedtoreceivead", "Invalid ad unit id");
        else ba.raiseEventFromUI(null, eventName + "_receivead");
    }

    /** A banner size in dip. */
    public static class AdSize {
        public final int width, height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDip) {
            // Heights here come from fixed width steps: a width of 400 gives 50, 500 gives 60 and
            // 800 gives 90. The AdMob SDK picks the adaptive height itself for the device.
            return new AdSize(widthDip, widthDip < 468 ? 50 : widthDip < 728 ? 60 : 90);
        }

        public int getHeightInPixels(Context context) {
            return Math.round(height * context.getResources().getDisplayMetrics().density);
        }
    }

    public static class InterstitialAdWrapper {
        private String eventName, unitId;
        private boolean ready;
        /** How many loads were asked for. */
        public int loads;

        public void Initialize(BA ba, String eventName, String unitId) {
            this.eventName = eventName;
            this.unitId = unitId;
        }

        public void LoadAd(BA ba) {
            loads++;
            ready = false;
            if (!unitId.isEmpty()) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ready = true);
            load(ba, eventName, unitId);
        }

        public void Show(BA ba) {
            if (!ready) return;
            ready = false;
            ba.raiseEventFromUI(null, eventName + "_adopened");
            ba.raiseEventFromUI(null, eventName + "_adclosed");
        }
    }
}
