/*
 * Turns a designer base panel into an indeterminate progress spinner that can be shown or hidden.
 * _initialize builds the BA and runs class_globals, which sets the counter field to 0 and _mbase
 * to an empty wrapper. _designercreateview then points _mbase at the base panel and adds a
 * ProgressBar that fills it. The visibility setter acts on whatever _mbase wraps, so it reaches
 * the base panel only after _designercreateview has run.
 */
package b4a.BluetoothCar;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An indeterminate progress bar on the designer's base panel. The caller keeps its indicator
 * counter in _vvvvvvvvvvvvvvvvvvvvv0.
 */
public class anotherprogressbar extends B4AClass.ImplB4AClass{
    /**
     * Shared by all instances: the first instance hands null to BA and fills this table through
     * loadHtSubs, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.BluetoothCar.anotherprogressbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // ba is built only once, but class_globals runs on every call, so calling _initialize
        // again resets _mbase and the counter.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", anotherprogressbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public Object _vvvvvvvvvvvvvvvvvvvvv0 = null;

public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_vvvvvvvvvvvvvvvvvvvvv0 = 0;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ProgressBar _pb = null;
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_pb = new ProgressBar(ba.activity);
// __c is never assigned, yet reading True works because it is a static field, which Java reads
// even through a null reference.
_pb.setIndeterminate(__c.True);
((ViewGroup) _base).addView(_pb,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setvvvvvvvvvvvvvvvvvvvvvvv1(boolean _visible) throws Exception{
_mbase.setVisible(_visible);
return "";
}
}
