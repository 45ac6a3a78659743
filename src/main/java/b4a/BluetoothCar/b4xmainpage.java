/*
 * Runs the main page of a Bluetooth connection screen. On creation it loads the layout, registers
 * the chat page and runs a startup sequence that turns the adapter on if it is off. Pressing
 * search asks for the needed permissions, starts discovery and adds each found device to the list
 * as "name: MAC". Clicking a device connects the serial port to its MAC, and on success wraps the
 * socket in AsyncStreams and opens the chat page. The resumable subs are state machines: each
 * resume call runs cases until a WaitFor stores a resume state and returns, and the awaited
 * event's results re-enter at that state. _bluetoothenabled alone drives the search button, and
 * the counter in _anotherprogressbar1 lets each wait clear only its own progress indicator.
 */
package b4a.BluetoothCar;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Every public field is a page-wide global that starts null and is created in _class_globals, so
 * none may be used before _initialize has run innerInitialize.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled from this class's methods when the first instance is
     * created and passed to every later instance's BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only when this instance has none yet. The globals are then rebuilt, by
     * reflection in shell mode or otherwise by raising class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.BluetoothCar.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnsearchfordevices = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _streams = null;
public anywheresoftware.b4a.objects.Serial _serial = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bluetoothadmin = null;
/**
 * Set from the adapter state in _admin_statechanged and at the end of StartBluetooth; read only by
 * _updatesearchbutton.
 */
public boolean _bluetoothenabled = false;
/**
 * Set true by _openchatpage and false again by a BTA error or termination.
 */
public boolean _connected = false;
public b4a.BluetoothCar.chatpage _chatpage = null;
public b4a.BluetoothCar.anotherprogressbar _anotherprogressbar1 = null;
public b4a.example3.customlistview _clv = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Holds the IOnActivityResult proxy created in _startactivityforintent for as long as the launched
 * activity runs.
 */
public Object _activityresultlistener = null;
public anywheresoftware.b4a.objects.LabelWrapper _accueil = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _car = null;
public b4a.example.dateutils _dateutils = null;
public b4a.BluetoothCar.main _main = null;
public b4a.BluetoothCar.starter _starter = null;
public b4a.BluetoothCar.b4xpages _b4xpages = null;
public b4a.BluetoothCar.b4xcollections _b4xcollections = null;
public b4a.BluetoothCar.xuiviewsutils _xuiviewsutils = null;

/**
 * Value stored with each list item, so that a click can get back the MAC to connect to.
 */
public static class _nameandmac{
public boolean IsInitialized;
public String Name;
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
 public String toString() {
			   return BA.TypeToString(this, false);
			 }}
/**
 * Raised through the "admin" prefix given in _initialize. For a device named HC-05 the item text
 * is "HC-05: " followed by its MAC, and the _nameandmac is kept as the item value.
 */
public String  _admin_devicefound(String _name,String _mac) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71507329",_name+":"+_mac,0);
_nameandmac _dev = _createdevice(_name,_mac);
_clv._addtextitem(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_dev.Name)+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_dev.Mac),_dev);
return "";
}
/**
 * The search sequence waits on this event name to learn that discovery has ended.
 */
public void  _admin_discoveryfinished() throws Exception{
}
/**
 * Any state other than STATE_ON disables the search button, including the turning-on and turning-off
 * states.
 */
public String  _admin_statechanged(int _state,int _prevstate) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71114113","state changed: "+BA.NumberToString(_state),0);
_bluetoothenabled = _state==BluetoothAdapter.STATE_ON;
// Keeps the button in step with the adapter, so it is disabled while the adapter is turning on or
// off.
_updatesearchbutton();
return "";
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Needs an open serial connection, because both streams are taken from _serial. Any earlier stream
 * is closed before the prefix-mode stream with the "astream" prefix replaces it, and only then is
 * the page registered as "Chat Page" shown.
 */
public String  _openchatpage() throws Exception{
if (_streams.IsInitialized()) { 
_streams.Close();};
_streams.InitializePrefix(ba,_serial.getInputStream(),__c.False,_serial.getOutputStream(),"astream");
_connected = __c.True;
_b4xpages._vvv3(ba,"Chat Page");
return "";
}
/**
 * On data from the "astream" stream, the stream is closed and reopened in plain mode with the
 * "BTA" prefix, so later errors reach _bta_error.
 */
public String  _astream_newdata(byte[] _buffer) throws Exception{
if (_streams.IsInitialized()) { 
_streams.Close();};
_streams.Initialize(ba,_serial.getInputStream(),_serial.getOutputStream(),"BTA");
return "";
}
/**
 * Clearing on every appearance drops the devices found by an earlier search.
 */
public String  _b4xpage_appear() throws Exception{
_clv._clear();
return "";
}
/**
 * The layout must load first because the label, image and button views come from it. The counter
 * starts at 1, so the first _showprogress returns 2. The chat page is registered under "Chat Page"
 * before _openchatpage shows it by that id.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("1",ba);
_anotherprogressbar1._vvvvvvvvvvvvvvvvvvvvv0 = 1;
_b4xpages._vv1(ba,"Chat Page",_chatpage);
_startbluetooth();
return "";
}
/**
 * Resets the connection flag. The button stays tied only to _bluetoothenabled.
 */
public String  _bta_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connexion interrompue."),__c.True);
_connected = __c.False;
_updatesearchbutton();
return "";
}
/**
 * A terminated stream is handled exactly like an error.
 */
public String  _bta_terminated() throws Exception{
_bta_error();
return "";
}
/**
 * The call returns as soon as the sequence reaches its first WaitFor.
 */
public void  _btnsearchfordevices_click() throws Exception{
ResumableSub_btnSearchForDevices_Click rsub = new ResumableSub_btnSearchForDevices_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnSearchForDevices_Click extends BA.ResumableSub {
public ResumableSub_btnSearchForDevices_Click(b4a.BluetoothCar.b4xmainpage parent) {
this.parent = parent;
}
b4a.BluetoothCar.b4xmainpage parent;
Object[] _permissionlist;
int _permissioncount;
int _permissionindex;
String _permission = "";
boolean _result = false;
boolean _success = false;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
// The welcome label and car image are hidden and the instructions shown before the fine-location
// request. The result re-enters at state 26.
this.state = 1;
parent._accueil.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._car.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._permissions.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 26;
return;

case 1:
this.state = 4;
// Stop only when neither fine nor coarse location is granted
if (_result==anywheresoftware.b4a.keywords.Common.False && parent._permissions.Check("android.permission.ACCESS_COARSE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Returning here ends the sequence, so discovery is never started.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No permission..."),anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 15;
// From API 31 (S) the scan and connect permissions are requested one by one. Older versions go
// straight to discovery at state 15.
if (Phone.getSdkVersion()>=Build.VERSION_CODES.S) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
// Sets up the permission loop and jumps to its test at state 27.
_permissionlist = new Object[]{"android.permission.BLUETOOTH_SCAN","android.permission.BLUETOOTH_CONNECT"};
_permissionindex = 0;
_permissioncount = _permissionlist.length;
this.state = 27;
break;

case 9:
this.state = 10;
// Each permission is requested and awaited in turn, and its result is stored at state 29.
parent._permissions.CheckAndRequest(ba,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 29;
return;

case 10:
this.state = 13;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
// Any denial stops the whole sequence. If BLUETOOTH_SCAN is denied, BLUETOOTH_CONNECT is never
// requested.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No permission..."),anywheresoftware.b4a.keywords.Common.False);
return;

case 13:
this.state = 28;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 16;
// A false return leads to the error toast at state 18 instead of the list and progress steps.
_success = parent._bluetoothadmin.StartDiscovery();
break;

case 16:
this.state = 25;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
} else {
this.state = 20;
}
break;

case 18:
this.state = 25;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting discovery process."),anywheresoftware.b4a.keywords.Common.True);
break;

case 20:
this.state = 21;
// The list is cleared before new results arrive. The progress handle is kept so that state 30 can
// clear this indicator once discovery finishes.
parent._clv._clear();
_index = parent._showprogress();
anywheresoftware.b4a.keywords.Common.WaitFor("admin_discoveryfinished", ba, this, null);
this.state = 30;
return;

case 21:
this.state = 24;
// The list is still empty after discovery ends, so no device was reported.
if (parent._clv._getsize()==0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aucun dispositif trouvé."),anywheresoftware.b4a.keywords.Common.True);
break;

case 24:
this.state = 25;
break;

case 25:
this.state = -1;
break;

case 26:
this.state = 1;
// The permission result carries the permission name in result[0] and the granted flag in
// result[1].
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 27:
// Loop over the Bluetooth permissions requested on SDK 31+
this.state = 14;
if (_permissionindex < _permissioncount) { 
this.state = 9;
_permission = BA.ObjectToString(_permissionlist[_permissionindex]);
}
break;

case 28:
this.state = 27;
// Advances to the next permission and goes back to the loop test at state 27.
_permissionindex++;
break;

case 29:
this.state = 10;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 30:
this.state = 21;
// Clears the indicator only if no newer _showprogress has run since the search began.
parent._clearindicatorat(_index);
break;

default:
break;
            }
        }
    }
}
/**
 * Each call replaces every wrapper with a new, uninitialized object and resets both flags.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_btnsearchfordevices = new anywheresoftware.b4a.objects.B4XViewWrapper();
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_streams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serial = new anywheresoftware.b4a.objects.Serial();
_bluetoothadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bluetoothenabled = false;
_connected = false;
_chatpage = new b4a.BluetoothCar.chatpage();
_anotherprogressbar1 = new b4a.BluetoothCar.anotherprogressbar();
_clv = new b4a.example3.customlistview();
_phone = new anywheresoftware.b4a.phone.Phone();
_activityresultlistener = new Object();
_accueil = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_car = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * _value is the _nameandmac that _admin_devicefound attached to the clicked item.
 */
public void  _clv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_CLV_ItemClick rsub = new ResumableSub_CLV_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_CLV_ItemClick extends BA.ResumableSub {
public ResumableSub_CLV_ItemClick(b4a.BluetoothCar.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4a.BluetoothCar.b4xmainpage parent;
int _index;
Object _value;
b4a.BluetoothCar.b4xmainpage._nameandmac _nm = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
_nm = (b4a.BluetoothCar.b4xmainpage._nameandmac)(_value);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Essai de connexion à: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_nm.Name)),anywheresoftware.b4a.keywords.Common.True);
// Connect does not block. Its outcome arrives as the serial_connected event awaited below, with
// the success flag in result[0] (state 7).
parent._serial.Connect(ba,_nm.Mac);
// The item index is replaced by the progress indicator index
_index = parent._showprogress();
anywheresoftware.b4a.keywords.Common.WaitFor("serial_connected", ba, this, null);
this.state = 7;
return;

case 1:
this.state = 6;
// On failure, the last exception's message is both logged and shown to the user.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
} else {
this.state = 5;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("71638408",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erreur de connexion: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
parent._openchatpage();
break;

case 6:
this.state = -1;
// The button is refreshed whether or not the connection succeeded.
parent._updatesearchbutton();
break;

case 7:
this.state = 1;
_success = (Boolean) result[0];
parent._clearindicatorat(_index);
break;

default:
break;
        }
    }
}
}
/**
 * Initialize sets IsInitialized and empty strings, which the given name and MAC then overwrite.
 */
public b4a.BluetoothCar.b4xmainpage._nameandmac  _createdevice(String _name,String _mac) throws Exception{
b4a.BluetoothCar.b4xmainpage._nameandmac _nm = null;
_nm = new b4a.BluetoothCar.b4xmainpage._nameandmac();
_nm.Initialize();
_nm.Name = _name;
_nm.Mac = _mac;
return _nm;
}
/**
 * The stream is closed before the serial link it reads from. The chat page, this page and the page
 * returned by _vvv1 are then passed to _vv2, and finally Finish is called on what _vv4 returns for
 * this page.
 */
public String  _disconnectandclose() throws Exception{
if (_streams.IsInitialized()) { 
_streams.Close();};
if (_serial.IsInitialized()) { 
_serial.Disconnect();};
_b4xpages._vv2(ba,_chatpage);
_b4xpages._vv2(ba,this);
_b4xpages._vv2(ba,_b4xpages._vvv1(ba));
_b4xpages._vv4(ba,this).Finish();
return "";
}
/**
 * Returns a wrapper so that StartBluetooth can wait on its "complete" event for a boolean result.
 */
public Common.ResumableSubWrapper  _enablebluetooth() throws Exception{
ResumableSub_EnableBluetooth rsub = new ResumableSub_EnableBluetooth(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_EnableBluetooth extends BA.ResumableSub {
public ResumableSub_EnableBluetooth(b4a.BluetoothCar.b4xmainpage parent) {
this.parent = parent;
}
b4a.BluetoothCar.b4xmainpage parent;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Reaching the end without an earlier return completes with null.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enabling Bluetooth adapter..."),anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 14;
// On API 31 and above, BLUETOOTH_CONNECT must be granted first. A denial completes with False at
// state 6.
if (Phone.getSdkVersion()>=Build.VERSION_CODES.S) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._permissions.CheckAndRequest(ba,"android.permission.BLUETOOTH_CONNECT");
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 15;
return;

case 4:
this.state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// From API 33 (TIRAMISU) the user is asked through a request-enable activity. Lower versions fall
// through states 13 and 14 to BluetoothAdmin.Enable.
if (Phone.getSdkVersion()>=Build.VERSION_CODES.TIRAMISU) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// This action string is the one BluetoothAdapter defines as ACTION_REQUEST_ENABLE.
_in.Initialize("android.bluetooth.adapter.action.REQUEST_ENABLE","");
parent._startactivityforintent(_in);
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", ba, this, null);
this.state = 16;
return;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._bluetoothadmin.Enable());
return;

case 15:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 16:
this.state = 13;
_methodname = (String) result[0];
_args = (Object[]) result[1];
// The result code in _args is not checked. The value returned is whether the adapter is enabled
// once the activity returns.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._bluetoothadmin.IsEnabled());
return;

default:
break;
            }
        }
    }
}
/**
 * Wraps this page in a JavaObject and calls its getBA method by name.
 */
public Object  _getactivityba() throws Exception{
JavaObject _activity = null;
_activity = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return _activity.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * StartBluetooth waits on this event name for the result of _enablebluetooth.
 */
public void  _complete(boolean _res) throws Exception{
}
/**
 * Clears only the newest indicator. If a search got handle 2 and a click then got 3, the search's
 * later call with 2 leaves the bar on, and the call with 3 turns it off.
 */
public String  _clearindicatorat(int _index) throws Exception{
if (_index==BA.ObjectToNumber(_anotherprogressbar1._vvvvvvvvvvvvvvvvvvvvv0)) { 
_anotherprogressbar1._setvvvvvvvvvvvvvvvvvvvvvvv1(__c.False);};
return "";
}
/**
 * The proxy from _startactivityforintent raises events with the "ion" prefix, and EnableBluetooth
 * waits on this name.
 */
public void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * innerInitialize must come first, because it creates ba and the wrappers that the next lines
 * initialize with the "admin" and "serial" event prefixes.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_bluetoothadmin.Initialize(ba,"admin");
_serial.Initialize("serial");
_chatpage._initialize(ba);
return "";
}
/**
 * On success the chat page opens, and then the stream is replaced by a plain one with the "BTA"
 * prefix. A failed connection changes nothing here.
 */
public String  _serial_connected(boolean _success) throws Exception{
if (_success==__c.True) { 
_openchatpage();
if (_streams.IsInitialized()) { 
_streams.Close();};
_streams.Initialize(ba,_serial.getInputStream(),_serial.getOutputStream(),"BTA");
_updatesearchbutton();
 };
return "";
}
/**
 * Increments the counter, turns the bar on and returns the new value as this caller's handle. For
 * example, 1 becomes 2 and 2 is returned.
 */
public int  _showprogress() throws Exception{
_anotherprogressbar1._vvvvvvvvvvvvvvvvvvvvv0 = BA.ObjectToNumber(_anotherprogressbar1._vvvvvvvvvvvvvvvvvvvvv0)+1.0;
_anotherprogressbar1._setvvvvvvvvvvvvvvvvvvvvvvv1(__c.True);
return (int) BA.ObjectToNumber(_anotherprogressbar1._vvvvvvvvvvvvvvvvvvvvv0);
}
public String  _startactivityforintent(IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
// The ("ion") event proxy is created on the BA returned by _getactivityba and passed as the result
// listener.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getactivityba());
// The result is delivered through the "ion" event of the IOnActivityResult proxy
_jo.RunMethod("startActivityForResult",new Object[]{_activityresultlistener = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null),_intent.getObject()});
return "";
}
public void  _startbluetooth() throws Exception{
ResumableSub_StartBluetooth rsub = new ResumableSub_StartBluetooth(this);
rsub.resume(ba, null);
}
public static class ResumableSub_StartBluetooth extends BA.ResumableSub {
public ResumableSub_StartBluetooth(b4a.BluetoothCar.b4xmainpage parent) {
this.parent = parent;
}
b4a.BluetoothCar.b4xmainpage parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
parent._lbl.setText(BA.ObjectToCharSequence(" Lorsque le module HC-05 "+anywheresoftware.b4a.keywords.Common.CRLF+" apparaît dans la liste "+anywheresoftware.b4a.keywords.Common.CRLF+" cliquez dessus pour "+anywheresoftware.b4a.keywords.Common.CRLF+" accéder aux commandes. "));
parent._accueil.setText(BA.ObjectToCharSequence(" Bienvenue, vous êtes sur la "+anywheresoftware.b4a.keywords.Common.CRLF+" page de connexion Bluetooth "+anywheresoftware.b4a.keywords.Common.CRLF+" de la voiture ARDUINO. "+anywheresoftware.b4a.keywords.Common.CRLF+" Cliquez sur le bouton vert "));
// Appends the last line below the welcome text that was just set.
parent._accueil.setText(BA.ObjectToCharSequence(parent._accueil.getText()+anywheresoftware.b4a.keywords.Common.CRLF+" Recherche Bluetooth !"));
break;

case 1:
this.state = 8;
// The enable sequence runs only when the adapter is currently off.
if (parent._bluetoothadmin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Waits for the completion of the sub returned by _enablebluetooth. Its boolean result is stored
// at state 9.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._enablebluetooth());
this.state = 9;
return;

case 4:
this.state = 7;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to enable bluetooth"),anywheresoftware.b4a.keywords.Common.True);
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
// Reads the adapter's real state instead of _success, so the button follows the adapter even when
// enabling reported a failure.
parent._bluetoothenabled = parent._bluetoothadmin.IsEnabled();
parent._updatesearchbutton();
break;

case 9:
this.state = 4;
_success = (Boolean) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * The button is enabled exactly when _bluetoothenabled is true. The connection state plays no
 * part.
 */
public String  _updatesearchbutton() throws Exception{
_btnsearchfordevices.setEnabled(_bluetoothenabled);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender. Only B4XPAGE_CREATED is dispatched directly, and any other name returns
// SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
