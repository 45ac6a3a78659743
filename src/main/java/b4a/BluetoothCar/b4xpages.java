/*
 * Registers pages by id, shows them by id or by object, and closes them. Showing creates a root
 * panel on first use and pushes the page on a stack, and closing removes it and reveals the page
 * below. All state lives in static collections that _process_globals creates, so it must run
 * before any other call, and calling it again forgets every page.
 */
package b4a.BluetoothCar;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pages by id, the root panel of each created page, and the stack of shown pages with the top one last.
 */
public class b4xpages {
    public static HashMap<String, Object> _pages = null;
    public static HashMap<Object, B4XViewWrapper> _roots = null;
    public static ArrayList<Object> _stack = null;

public static String  _process_globals() throws Exception{
_pages = new HashMap<>();
_roots = new HashMap<>();
_stack = new ArrayList<>();
return "";
}
public static String  _vv1(BA _ba,String _id,Object _page) throws Exception{
_pages.put(_id,_page);
return "";
}
/**
 * An unknown id passes null to _showpage, which then throws a NullPointerException at getBA.
 */
public static String  _vvv3(BA _ba,String _id) throws Exception{
return _showpage(_ba,_pages.get(_id));
}
/**
 * The first time a page is shown it gets a root panel the size of the screen and B4XPage_Created.
 * Only that root stays visible, and the page goes on top of the stack and gets B4XPage_Appear.
 */
public static String  _showpage(BA _ba,Object _page) throws Exception{
BA _pageba = ((B4AClass) _page).getBA();
B4XViewWrapper _root = _roots.get(_page);
if (_root == null) { 
_root = new B4XViewWrapper.XUI().CreatePanel(_pageba,"");
DisplayMetrics _dm = _ba.activity.getResources().getDisplayMetrics();
((ViewGroup) _ba.activity.findViewById(android.R.id.content)).addView((View) _root.getObject(),_dm.widthPixels,_dm.heightPixels);
_roots.put(_page,_root);
// B4XPage_Created fires before the visibility loop and the push, so during that event the page is
// not yet on the stack.
_pageba.raiseEvent(null,"b4xpage_created",_root);
 };
for (B4XViewWrapper _r : _roots.values()) { 
_r.setVisible(_r == _root);};
// Removing first keeps each page in the stack only once, so showing a page that is lower down
// moves it to the top.
_stack.remove(_page);
_stack.add(_page);
_pageba.raiseEvent(null,"b4xpage_appear");
return "";
}
/**
 * A page not in the stack is left alone. When the closed page was on top, the one below is shown.
 */
public static String  _vv2(BA _ba,Object _page) throws Exception{
int _index = _stack.indexOf(_page);
if (_index < 0) { 
return "";};
_stack.remove(_index);
_roots.get(_page).setVisible(false);
// Example: with stack [A, B, C], closing C (index 2) leaves size 2, so B is shown. Closing B
// (index 1) leaves C on top and shows nothing. Closing the only page leaves nothing to show.
if (_index == _stack.size() && _index > 0) { 
_showpage(_ba,_stack.get(_index - 1));};
return "";
}
public static b4xmainpage  _vvv1(BA _ba) throws Exception{
return (b4xmainpage) _pages.get("MainPage");
}
public static ActivityWrapper  _vv4(BA _ba,Object _page) throws Exception{
ActivityWrapper _aw = new ActivityWrapper();
_aw.setObject(((B4AClass) _page).getBA().activity);
return _aw;
}
}
