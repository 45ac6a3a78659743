// Stand-in for the B4A runtime's B4XViewWrapper: a view placed in an AbsoluteLayout panel, and LoadLayout for the
// designer's layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.*;
import java.lang.reflect.Field;
import java.util.*;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
  View view() { return (View) getObject(); }

  public B4XViewWrapper wrap(View v) {
    setObject(v);
    return this;
  }

  private AbsoluteLayout.LayoutParams lp() {
    ViewGroup.LayoutParams p = view().getLayoutParams();
    if (p instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) p;
    return p == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0) : new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
  }

  public int getLeft() { return lp().x; }
  public int getTop() { return lp().y; }
  public int getWidth() { return lp().width; }
  public int getHeight() { return lp().height; }
  public void setLeft(int left) { SetLayoutAnimated(0, left, getTop(), getWidth(), getHeight()); }
  public void setTop(int top) { SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight()); }
  public void setWidth(int width) { SetLayoutAnimated(0, getLeft(), getTop(), width, getHeight()); }
  public void setHeight(int height) { SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height); }

  /** Places the view at once; a view in another kind of layout (a ScrollView's content) only takes the size. */
  public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
    // The duration is ignored and the view moves at once; B4A animates the change over that many
    // milliseconds.
    ViewGroup.LayoutParams p = view().getLayoutParams();
    if (p == null || p instanceof AbsoluteLayout.LayoutParams) p = new AbsoluteLayout.LayoutParams(width, height, left, top);
    p.width = width;
    p.height = height;
    view().setLayoutParams(p);
  }

  public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }
  public void setEnabled(boolean enabled) { view().setEnabled(enabled); }
  public void setColor(int color) { view().setBackgroundColor(color); }
  public void setText(CharSequence text) { ((TextView) view()).setText(text); }

  public void SetBitmap(Bitmap bitmap) {
    if (view() instanceof ImageView) ((ImageView) view()).setImageBitmap(bitmap);
    else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
  }

  private B4XViewWrapper content() { return new B4XViewWrapper().wrap(((ScrollView) view()).getChildAt(0)); }
  public int getScrollViewContentHeight() { return content().getHeight(); }
  public void setScrollViewContentHeight(int height) { content().setHeight(height); }

  /** Inflates res/layout/layout{name}.xml into this panel, sets the target's field of each tagged view (a custom view
   *  is built on the view as its base), raises {tag}_Click, then runs the designer script LS_{name}. */
  public void LoadLayout(String name, BA ba) throws Exception {
    ViewGroup panel = (ViewGroup) view();
    Context c = panel.getContext();
    int first = panel.getChildCount();
    // Inflates an Android XML layout resource; B4A's LoadLayout reads the designer's .bal file
    // from the assets instead.
    LayoutInflater.from(c).inflate(c.getResources().getIdentifier("layout" + name, "layout", c.getPackageName()), panel, true);
    LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> props = new LinkedHashMap<>();
    for (int i = first; i < panel.getChildCount(); i++) {
      View v = panel.getChildAt(i);
      String tag = (String) v.getTag();
      LayoutBuilder.ViewWrapperAndAnchor a = new LayoutBuilder.ViewWrapperAndAnchor();
      a.vw = new B4XViewWrapper().wrap(v);
      props.put(tag, a);
      v.setOnClickListener(x -> ba.raiseEvent(x, tag + "_click"));
      Field f = Arrays.stream(ba.target.getClass().getFields()).filter(x -> x.getName().equals("_" + tag)).findFirst().orElse(null);
      if (f == null) continue;
      Object o = f.getType().getConstructor().newInstance();
      if (o instanceof AbsObjectWrapper) ConvertToWrapper((AbsObjectWrapper<?>) o, v);
      else {
        o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.target, tag);
        o.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
            .invoke(o, v, new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
      }
      f.set(ba.target, o);
    }
    Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
        .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
        .invoke(null, ba, panel, new LayoutValues(), new HashMap<>(), props, getWidth(), getHeight(), c.getResources().getDisplayMetrics().density);
  }

  public static class XUI {
    /**
     * eventName is ignored, so the panel raises no events, unlike XUI's CreatePanel.
     */
    public B4XViewWrapper CreatePanel(BA ba, String eventName) { return new B4XViewWrapper().wrap(new AbsoluteLayout(ba.activity)); }
    public boolean getIsB4J() { return false; }
  }

  /**
   * Empty here; B4A's B4XBitmap offers size, resizing and cropping.
   */
  public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
  }
}
