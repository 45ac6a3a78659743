/*
 * Builds an ImageView inside a designer base panel and styles it from the designer's property map.
 * After _initialize has run class_globals, _designercreateview wraps the base as _mbase, puts a
 * new ImageView in _iv, adds it at full size, and then applies the BackgroundColor and ResizeMode
 * properties. Both wrappers hold real views only after _designercreateview.
 */
package b4a.BluetoothCar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An ImageView filling the designer's base panel, with the base's BackgroundColor and the ResizeMode
 * FIT (the image kept whole) or stretched to fill.
 */
public class b4ximageview extends B4AClass.ImplB4AClass{
    /**
     * Shared by all instances: the first instance passes null to BA and fills it through
     * loadHtSubs, and later instances reuse that table.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.BluetoothCar.b4ximageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ximageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;

public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The ImageView is created with ba.activity, so _initialize must have built ba from a BA that has
// an activity.
_iv.setObject(new ImageView(ba.activity));
((ViewGroup) _base).addView((View) _iv.getObject(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
// The color comes back as a double and is cast to int, so a negative ARGB value such as 0xffaaaaaa
// keeps its bits. On the next line, only the exact text FIT gives FIT_CENTER; any other value, or
// none, gives FIT_XY, which stretches the image.
_mbase.setColor((int) BA.ObjectToNumber(_props.Get("BackgroundColor")));
((ImageView) _iv.getObject()).setScaleType("FIT".equals(_props.Get("ResizeMode")) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
}
