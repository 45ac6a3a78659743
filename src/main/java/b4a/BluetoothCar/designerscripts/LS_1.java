/*
 * Positions two views for a screen after scaling every view from its designer size. The left edge
 * of "btnsearchfordevices" becomes a shared margin. "accueil" sits one margin below that button
 * and "car" one margin below "accueil", and both span the width minus a margin on each side.
 */
package b4a.BluetoothCar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_1 {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map userMap,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
// designer script variables are strings
String width = BA.NumberToString(_width * 1.0);
String height = BA.NumberToString(_height * 1.0);
props.get("accueil").vw.setLeft(props.get("btnsearchfordevices").vw.getLeft());
// Read after accueil's left is copied from the button, so it equals the button's left edge. With
// width 1080 and margin 40, accueil and car get width 1000, and car's height is half the width,
// 540.
String margin = BA.NumberToString(props.get("accueil").vw.getLeft());
props.get("accueil").vw.setTop((int)(props.get("btnsearchfordevices").vw.getTop() + props.get("btnsearchfordevices").vw.getHeight() + Double.parseDouble(margin)));
props.get("accueil").vw.setWidth((int)(Double.parseDouble(width) - Double.parseDouble(margin) * 2.0));
props.get("accueil").vw.setHeight((int)(Double.parseDouble(height) / 5.0));
props.get("car").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("car").vw.setTop((int)(props.get("accueil").vw.getTop() + props.get("accueil").vw.getHeight() + Double.parseDouble(margin)));
props.get("car").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("car").vw.setHeight((int)(Double.parseDouble(width) / 2.0));
props.get("car").vw.setWidth((int)(Double.parseDouble(width) - Double.parseDouble(margin) * 2.0));
return;
}
}
