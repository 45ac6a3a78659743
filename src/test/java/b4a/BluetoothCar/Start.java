/*
 * Starts the app once in Robolectric without asserting anything, and prints what a user would see.
 * It prints every shown view that has a tag, with its text if it is a TextView, then each toast
 * and the last permission request.
 */
package b4a.BluetoothCar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Android would and prints what the screen shows, the toasts and the permission requests. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    Activity activity = Robolectric.buildActivity(main.class).setup().get();
    // Runs what setup posted to the main looper, so delayed toasts and views appear before
    // printing.
    shadowOf(Looper.getMainLooper()).idle();
    print(activity.findViewById(android.R.id.content));
    for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
      System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(t), "text"));
    if (shadowOf(activity).getLastRequestedPermission() != null)
      System.out.println("permission request: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
  }

  static void print(View v) {
    // Only tagged, shown views are printed, but the walk still descends into every child, so a
    // tagged view inside an untagged group is found.
    if (v.getTag() != null && v.isShown())
      System.out.println(v.getTag() + (v instanceof TextView ? ": " + ((TextView) v).getText() : ""));
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
  }
}
