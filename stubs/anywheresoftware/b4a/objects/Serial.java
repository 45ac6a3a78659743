// Stand-in for the B4A Serial library: an RFCOMM link through the default Bluetooth adapter, and BluetoothAdmin for
// the adapter's state and discovery.
package anywheresoftware.b4a.objects;

import android.bluetooth.*;
import android.content.*;
import anywheresoftware.b4a.BA;
import java.io.*;
import java.util.UUID;

public class Serial {
  private String eventName;
  private BluetoothSocket socket;

  public void Initialize(String eventName) { this.eventName = eventName; }
  public boolean IsInitialized() { return eventName != null; }

  /** Connects off the main thread to the serial-port service, then raises {eventName}_Connected(success); a failure
   *  is kept for LastException. */
  public void Connect(BA ba, String mac) {
    new Thread(() -> {
      boolean success = false;
      try {
        socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        socket.connect();
        success = true;
      } catch (Exception e) {
        ba.lastException = e;
      }
      boolean connected = success;
      BA.post(() -> ba.raiseEvent(this, eventName + "_connected", connected));
    }).start();
  }

  public InputStream getInputStream() throws IOException { return socket.getInputStream(); }
  public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }

  public void Disconnect() throws IOException {
    if (socket != null) socket.close();
  }

  public static class BluetoothAdmin {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /** Raises {eventName}_DeviceFound(name, mac), _DiscoveryFinished and _StateChanged(state, previous state). */
    public void Initialize(BA ba, String eventName) {
      // No DiscoveryStarted event is raised here, unlike B4A's BluetoothAdmin, which raises it
      // too.
      IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
      filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
      filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
      BA.applicationContext.registerReceiver(new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
          BluetoothDevice d = i.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          if (d != null) ba.raiseEvent(BluetoothAdmin.this, eventName + "_devicefound", d.getName(), d.getAddress());
          else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(i.getAction())) ba.raiseEvent(BluetoothAdmin.this, eventName + "_discoveryfinished");
          else ba.raiseEvent(BluetoothAdmin.this, eventName + "_statechanged", i.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1),
              i.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1));
        }
      }, filter);
    }

    /** As on Android, discovery starts only while the adapter is on. */
    public boolean StartDiscovery() { return adapter.isEnabled() && adapter.startDiscovery(); }
    public boolean Enable() { return adapter.enable(); }
    public boolean IsEnabled() { return adapter.isEnabled(); }
  }
}
