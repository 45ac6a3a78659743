// Stand-in for the B4A runtime's Common keywords.
package anywheresoftware.b4a.keywords;

import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
  public static final boolean True = true, False = false;
  public static final Object Null = null;
  public static final String CRLF = "\n";

  public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }
  /**
   * The format is ignored in this stub and the value always becomes plain text, whereas B4A's
   * smart strings apply formats such as a set number of decimals.
   */
  public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }

  public static void ToastMessageShow(CharSequence message, boolean longDuration) {
    Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
  }

  public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) { BA.addWait(event, ba, rs, senderFilter); }

  /** Raises "complete" with the value, posted, for the Wait For whose filter is this sub's ResumableSubWrapper. */
  public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
    BA.post(() -> BA.resumeWait(null, "complete", rs, new Object[] {value}));
  }

  public static Throwable LastException(BA ba) { return ba.lastException; }

  public static int DipToCurrent(int length) {
    return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
  }

  public static Map createMap(Object[] keysAndValues) {
    Map m = new Map();
    for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
    return m;
  }

  public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
  }
}
