/*
 * Drives the car from a second page. _b4xpage_created loads layout "2" into the root that b4xpages
 * supplies. Each control's click sub passes one letter or digit to _send, which writes it through
 * the stream of the page registered as MainPage. The two remaining clicks close this page through
 * b4xpages or ask the main page to disconnect and close.
 */
package b4a.BluetoothCar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The car's controls: each click sends one command byte through the main page's stream.
 */
public class chatpage extends B4AClass.ImplB4AClass{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.BluetoothCar.chatpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", chatpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
/**
 * Never assigned: it serves only as a qualifier for static b4xpages calls, which Java allows on a
 * null reference.
 */
public b4a.BluetoothCar.b4xpages _b4xpages = null;

public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("2",ba);
return "";
}
public String  _backward_click() throws Exception{
_send("B");
return "";
}
public String  _blt_click() throws Exception{
// Closing through _vv2 reveals the page below, normally the main page, when this page was on top.
_b4xpages._vv2(ba,this);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _forward_click() throws Exception{
_send("F");
return "";
}
public String  _huit_click() throws Exception{
_send("8");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _klaxon_click() throws Exception{
_send("K");
return "";
}
public String  _lights_click() throws Exception{
_send("W");
return "";
}
/**
 * Writes the command only while the main page is connected.
 */
public String  _send(String _command) throws Exception{
// The main page is looked up on each call, so one must be registered as MainPage. While its
// _connected is false nothing is written. Each command is one ASCII character, so "F" becomes the
// single byte 70.
if (_b4xpages._vvv1(ba)._connected) { 
_b4xpages._vvv1(ba)._streams.Write(_command.getBytes("ASCII"));};
return "";
}
public String  _sortie_click() throws Exception{
// Disconnecting is left entirely to the main page; no stop command is sent first.
_b4xpages._vvv1(ba)._disconnectandclose();
return "";
}
public String  _stop_click() throws Exception{
_send("S");
return "";
}
public String  _tl_click() throws Exception{
_send("L");
return "";
}
public String  _toutdroit_click() throws Exception{
_send("T");
return "";
}
public String  _tr_click() throws Exception{
_send("R");
return "";
}
}
