// Stand-in for the xCustomListView library: items stacked down a ScrollView, each followed by the divider; a click
// raises {eventName}_ItemClick(index, value).
package b4a.example3;

import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview {
  public B4XViewWrapper _sv;
  private B4XViewWrapper base;
  private final ArrayList<_clvitem> items = new ArrayList<>();
  private BA ba;
  private String eventName;

  public static class _clvitem {
    public B4XViewWrapper Panel;
    public int Offset;
  }

  public String _initialize(BA ba, Object callback, String eventName) {
    this.ba = ba;
    this.eventName = eventName;
    return "";
  }

  /**
   * props are ignored; xCustomListView reads its designer properties, such as the divider color,
   * from them.
   */
  public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
    this.base = new B4XViewWrapper().wrap((View) base);
    ScrollView sv = new ScrollView(ba.activity);
    sv.addView(new AbsoluteLayout(ba.activity), new ScrollView.LayoutParams(this.base.getWidth(), 0));
    ((ViewGroup) base).addView(sv, -1, -1);
    _sv = new B4XViewWrapper().wrap(sv);
    return "";
  }

  public String _addtextitem(Object text, Object value) {
    LabelWrapper l = new LabelWrapper();
    l.Initialize(ba, "");
    l.setText(BA.ObjectToCharSequence(text));
    l.setHeight(Common.DipToCurrent(50));
    return _add(l, value);
  }

  public String _add(B4XViewWrapper panel, Object value) {
    _clvitem item = new _clvitem();
    item.Panel = panel;
    item.Offset = _sv.getScrollViewContentHeight();
    items.add(item);
    panel.SetLayoutAnimated(0, 0, item.Offset, base.getWidth(), panel.getHeight());
    content().addView((View) panel.getObject());
    _sv.setScrollViewContentHeight(item.Offset + panel.getHeight() + _getdividersize());
    ((View) panel.getObject()).setOnClickListener(v -> ba.raiseEvent(this, eventName + "_itemclick", items.indexOf(item), value));
    return "";
  }

  private ViewGroup content() { return (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0); }

  public String _clear() {
    content().removeAllViews();
    items.clear();
    _sv.setScrollViewContentHeight(0);
    return "";
  }

  public int _getsize() { return items.size(); }
  public _clvitem _getrawlistitem(int index) { return items.get(index); }
  public B4XViewWrapper _asview() { return base; }
  /**
   * Fixed at 2dip; xCustomListView returns the divider size set in the designer.
   */
  public int _getdividersize() { return Common.DipToCurrent(2); }
}
