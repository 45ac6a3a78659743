/*
 * Static helpers for XUI views: padding a customlistview with a filler panel, building a default
 * image view and a label, and setting haptic feedback, alpha, bitmap and text on wrapped views.
 * The shared _xui object is created by _process_globals, which must run before _addfillerpanel or
 * _createimageview use it. _initialize only sets the _initialized flag, once;
 * _performhapticfeedback calls it first. Alpha and haptic feedback reach the native View methods
 * through JavaObject reflection.
 */
package b4a.BluetoothCar;

import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils 
{
    public static boolean _initialized = false;
    public static B4XViewWrapper.XUI _xui = null;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    private static xuiviewsutils mostCurrent = new xuiviewsutils();

/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

// Code module to add useful views properties, interacting with XUI library

// Adds a panel of the given color after the last item when the items do not fill the list's view.
    public static String  _addfillerpanel(BA _ba,customlistview _clv,int _color) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
customlistview._clvitem _tag = null;
int _newheight = 0;
// An empty list has no last item to measure from, so nothing is added.
if (_clv._getsize()==0) { 
if (true) return "";};
_tag = _clv._getrawlistitem(_clv._getsize()-1);
// Adds the filler only when the last item's bottom (offset plus height) is above the list view's
// bottom. Example: view height 800, last offset 500 and item height 200 give 700 < 800, so the
// filler is 100 px minus 3 dip, plus 5 on B4J.
if (_tag.Offset+_tag.Panel.getHeight()<_clv._asview().getHeight()) { 
_pnl = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_pnl.setColor(_color);
_newheight = _clv._asview().getHeight()-_tag.Offset-_tag.Panel.getHeight()-Common.DipToCurrent(3)+(_xui.getIsB4J()?5:0);
_pnl.SetLayoutAnimated(0,0,0,_clv._asview().getWidth(),_newheight);
_clv._add(_pnl,"");
// the filler is not followed by a divider
_clv._sv.setScrollViewContentHeight(_clv._sv.getScrollViewContentHeight()-_clv._getdividersize());
 };
return "";
}
public static b4ximageview  _createimageview(BA _ba) throws Exception{
b4ximageview _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_iv = new b4ximageview();
_iv._initialize(_ba,Common.Null,"");
_pnl = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_pnl.SetLayoutAnimated(0,0,0,Common.DipToCurrent(100),Common.DipToCurrent(100));
// The panel is the 100 x 100 dip base view, and the map supplies the designer properties the image
// view reads, including fit resizing and no rounding.
_iv._designercreateview(_pnl.getObject(),(anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), Common.Null),Common.createMap(new Object[] {"Round",false,"ResizeMode","FIT","BackgroundColor",0xffaaaaaa,"CornersRadius",0}));
if (true) return _iv;
return null;
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// An empty event name is given, so no event subs are attached.
_l.Initialize(_ba,"");
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.getObject());
return null;
}
public static String  _initialize(BA _ba) throws Exception{
// Repeated calls return at once; only _process_globals resets the flag.
if (_initialized) { 
if (true) return "";};
_initialized = true;
return "";
}
public static String  _performhapticfeedback(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
// calls View.performHapticFeedback on the wrapped view
_jo.RunMethod("performHapticFeedback",new Object[]{HapticFeedbackConstants.VIRTUAL_KEY});
return "";
}
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xview,float _alpha) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _xview.getObject());
// Alpha goes to View.setAlpha, where 0 is transparent and 1 is opaque.
_jo.RunMethod("setAlpha",new Object[]{_alpha});
return "";
}
public static String  _setbitmap(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xview,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
// The cast below needs the wrapped view to be an ImageView; Gravity.FILL then stretches the bitmap
// over the whole view.
_xview.SetBitmap(_bmp.getObject());
_v = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView) _xview.getObject());
_v.setGravity(Gravity.FILL);
return "";
}
public static String  _settext(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xview,Object _text) throws Exception{
// Any object is converted to a CharSequence, so numbers or strings can be passed.
_xview.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
