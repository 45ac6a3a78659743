// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;
import anywheresoftware.b4a.keywords.constants.Gravity;

public class ImageViewWrapper extends B4XViewWrapper {
  public void setGravity(int gravity) { ((ImageView) view()).setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER); }
}
