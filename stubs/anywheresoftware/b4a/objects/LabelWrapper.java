// Stand-in for the B4A runtime's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends B4XViewWrapper {
  /**
   * eventName is ignored, so no events, unlike B4A's Label.
   */
  public void Initialize(BA ba, String eventName) { setObject(new TextView(ba.activity)); }

  public String getText() { return ((TextView) view()).getText().toString(); }
}
