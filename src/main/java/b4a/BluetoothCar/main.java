/*
 * Starts the app. It sets the runtime's application context and activity BA, resets the shared
 * globals, then registers and shows the main page. Later it passes activity results to BA and
 * permission answers to the page on top of the stack.
 */
package b4a.BluetoothCar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class main extends Activity {
    public BA activityBA;

    /**
     * Runs the process globals, then creates the main page and shows it as "MainPage".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before anything shows a toast or calls DipToCurrent, since both read it.
        BA.applicationContext = getApplication();
        activityBA = new BA(null, this, null, "b4a.BluetoothCar.main");
        try {
            xuiviewsutils._process_globals();
            // Must run before _vv1, which stores into the map created here.
            b4xpages._process_globals();
            b4xmainpage _mainpage = new b4xmainpage();
            _mainpage._initialize(activityBA);
            b4xpages._vv1(activityBA, "MainPage", _mainpage);
            b4xpages._vvv3(activityBA, "MainPage");
        } catch (Exception e) {
            // Any failure during setup is rethrown unchecked, so the activity fails to start.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BA.onActivityResult(resultCode, data);
    }

    /**
     * Each answer goes to the page on top as B4XPage_PermissionResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stack must hold a page here, or get(-1) throws. The loop also reads one grant result
        // per permission.
        B4AClass _top = (B4AClass) b4xpages._stack.get(b4xpages._stack.size() - 1);
        for (int i = 0; i < permissions.length; i++)
            _top.getBA().raiseEvent(null, "b4xpage_permissionresult", permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    }
}
