/*
 * Applies only the common scaling: it sets the scale rate to 0.3 and scales every view in props,
 * with no per-view placement.
 */
package b4a.BluetoothCar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map userMap,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
return;
}
}
