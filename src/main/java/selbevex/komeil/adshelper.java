/*
 * Works out the adaptive AdMob banner size for the current orientation and the full screen width.
 * It returns a Map with the AdSize under "native" and that size's height in pixels under "height".
 * main_2 reads the height into _admobheight.
 */
package selbevex.komeil;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adshelper extends B4AClass.ImplB4AClass {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Must run before _getadaptiveadsize, which reads ba.context.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
ba = _ba;
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _getadaptiveadsize() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdSize _size = null;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// the anchored adaptive size for the full screen width in dip
_size = anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ba.context,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.Density));
_mp.Put((Object)("native"),(Object)(_size));
_mp.Put((Object)("height"),(Object)(_size.getHeightInPixels(ba.context)));
return _mp;
}
}
