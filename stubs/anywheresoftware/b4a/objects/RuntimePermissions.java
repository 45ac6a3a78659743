// Stand-in for the B4A runtime's RuntimePermissions: the answer reaches the Activity's onRequestPermissionsResult,
// at once (posted) when the permission is granted already.
package anywheresoftware.b4a.objects;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
  public boolean Check(String permission) { return BA.applicationContext.checkSelfPermission(permission) == PERMISSION_GRANTED; }

  public void CheckAndRequest(BA ba, String permission) {
    String[] p = {permission};
    if (Check(permission)) BA.post(() -> ba.activity.onRequestPermissionsResult(1, p, new int[] {PERMISSION_GRANTED}));
    else ba.activity.requestPermissions(p, 1);
  }
}
