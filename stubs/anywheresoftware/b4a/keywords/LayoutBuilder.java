// Stand-in for the B4A runtime's LayoutBuilder: the designer scripts' scaling.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.Map;

public class LayoutBuilder {
  private static double scaleRate;

  public static void setScaleRate(double rate) { scaleRate = rate; }

  /** Scales each view by 1 + rate * ((screen width + height) / (320dip + 480dip) - 1). */
  public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
    DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
    double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (double) Common.DipToCurrent(800) - 1);
    for (ViewWrapperAndAnchor a : props.values()) {
      B4XViewWrapper v = a.vw;
      // Only position and size are scaled here; B4A's AutoScaleAll also scales the text size.
      v.SetLayoutAnimated(0, (int) (v.getLeft() * s), (int) (v.getTop() * s), (int) (v.getWidth() * s), (int) (v.getHeight() * s));
    }
  }

  public static class ViewWrapperAndAnchor {
    public B4XViewWrapper vw;
  }
}
