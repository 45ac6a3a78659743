/*
 * Lays out a three-by-three grid of square icon views, then the "car" view, after scaling every
 * view from its designer size. The left edge of "sortie" sets a margin that is used between icons
 * and at both sides. The rows are lights, forward, klaxon; tl, toutdroit, tr; huit, backward,
 * stop. Each icon takes its left from the previous icon's right edge and its top from the row
 * above, so the views must be placed in this order. "blt" is aligned with the klaxon column, and
 * "car" spans the width below the last row.
 */
package b4a.BluetoothCar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_2 {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map userMap,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
// designer script variables are strings
String width = BA.NumberToString(_width * 1.0);
String margin = BA.NumberToString(props.get("sortie").vw.getLeft());
// three icons per row, separated and surrounded by the margin
String iconSize = BA.NumberToString((Double.parseDouble(width) - Double.parseDouble(margin) * 4.0) / 3.0);
// The first row keeps the top that lights has after scaling; only its horizontal position and size
// change.
props.get("lights").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("lights").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("lights").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("forward").vw.setLeft((int)(props.get("lights").vw.getLeft() + props.get("lights").vw.getWidth() + Double.parseDouble(margin)));
props.get("forward").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("forward").vw.setTop(props.get("lights").vw.getTop());
props.get("forward").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("klaxon").vw.setLeft((int)(props.get("forward").vw.getLeft() + props.get("forward").vw.getWidth() + Double.parseDouble(margin)));
props.get("klaxon").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("klaxon").vw.setTop(props.get("lights").vw.getTop());
props.get("klaxon").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("tl").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("tl").vw.setWidth((int)(Double.parseDouble(iconSize)));
// Each lower row starts one icon plus one margin below the row above; with the numbers above and a
// first row at 100, the rows start at 100, 450 and 800.
props.get("tl").vw.setTop((int)(props.get("lights").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("tl").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("toutdroit").vw.setLeft((int)(props.get("tl").vw.getLeft() + props.get("tl").vw.getWidth() + Double.parseDouble(margin)));
props.get("toutdroit").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("toutdroit").vw.setTop((int)(props.get("lights").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("toutdroit").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("tr").vw.setLeft((int)(props.get("toutdroit").vw.getLeft() + props.get("toutdroit").vw.getWidth() + Double.parseDouble(margin)));
props.get("tr").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("tr").vw.setTop((int)(props.get("lights").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("tr").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("huit").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("huit").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("huit").vw.setTop((int)(props.get("tl").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("huit").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("backward").vw.setLeft((int)(props.get("huit").vw.getLeft() + props.get("huit").vw.getWidth() + Double.parseDouble(margin)));
props.get("backward").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("backward").vw.setTop((int)(props.get("tl").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("backward").vw.setHeight((int)(Double.parseDouble(iconSize)));
props.get("stop").vw.setLeft((int)(props.get("backward").vw.getLeft() + props.get("backward").vw.getWidth() + Double.parseDouble(margin)));
props.get("stop").vw.setWidth((int)(Double.parseDouble(iconSize)));
props.get("stop").vw.setTop((int)(props.get("tl").vw.getTop() + Double.parseDouble(iconSize) + Double.parseDouble(margin)));
props.get("stop").vw.setHeight((int)(Double.parseDouble(iconSize)));
// Only the horizontal position of blt is set, so its top and size stay as scaled.
props.get("blt").vw.setLeft(props.get("klaxon").vw.getLeft());
props.get("car").vw.setLeft((int)(Double.parseDouble(margin)));
// Placed under backward, the middle of the last row; all last-row icons share that top.
props.get("car").vw.setTop((int)(props.get("backward").vw.getTop() + props.get("backward").vw.getHeight() + Double.parseDouble(margin)));
props.get("car").vw.setLeft((int)(Double.parseDouble(margin)));
props.get("car").vw.setHeight((int)(Double.parseDouble(width) / 2.0));
props.get("car").vw.setWidth((int)(Double.parseDouble(width) - Double.parseDouble(margin) * 2.0));
return;
}
}
