/*
 * Robolectric tests that start the main activity with a chosen adapter state and set of
 * permissions, then drive the pages through clicks, broadcasts and permission answers. The helpers
 * build on each other: start sets the shadows before building the activity, search clicks and
 * broadcasts ACTION_FOUND per address, and connect chains these until the chat page is on top.
 * carSends and sent then feed and drain the shadow socket. Since b4xpages keeps static state, each
 * start rebuilds it through main.onCreate, and work from other threads is awaited by polling the
 * main looper.
 */
package b4a.BluetoothCar;

import static android.Manifest.permission.*;
import static android.bluetooth.BluetoothAdapter.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.bluetooth.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.BluetoothCar.designerscripts.LS_searchtemplate;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BluetoothCarTest {
  static final String MAC = "00:11:22:33:44:55";
  final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
  Activity activity;
  b4xmainpage page;

  /**
   * Adapter state and permissions are set before the activity is built, so code run during setup
   * sees them, as bluetoothIsEnabledAtStart relies on. idle then runs what setup posted.
   */
  void start(boolean adapterOn, String... granted) throws Exception {
    shadowOf(adapter).setEnabled(adapterOn);
    shadowOf(getApplication()).grantPermissions(granted);
    activity = Robolectric.buildActivity(main.class).setup().get();
    // _vvv1 reads only the static page map and ignores its BA, so null is enough.
    page = b4xpages._vvv1(null);
    idle();
  }

  void startAll() throws Exception {
    start(true, ACCESS_FINE_LOCATION, BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
  }

  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  /** Runs what other threads post to the main looper until the condition holds. */
  static void await(Callable<Boolean> condition) throws Exception {
    // At most 500 polls with 10 ms sleeps, so a condition gets about five seconds before the final
    // assertTrue fails.
    for (int i = 0; i < 500 && !condition.call(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(condition.call());
  }

  void answer(boolean granted) {
    // Sends one grant result, 0 for granted and -1 for denied, so the request must have named a
    // single permission for main's loop to match it.
    activity.onRequestPermissionsResult(1, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[] {granted ? 0 : -1});
    idle();
  }

  void broadcast(Intent intent) {
    getApplication().sendBroadcast(intent);
    idle();
  }

  /**
   * Called with no addresses, it only clicks search; tests use that for the error and empty-result
   * paths.
   */
  void search(String... macs) {
    v(page._btnsearchfordevices).performClick();
    idle();
    for (String mac : macs) {
      BluetoothDevice d = adapter.getRemoteDevice(mac);
      // The name is set before the broadcast because the list item shows name and address, as in
      // "HC-05: 00:11:22:33:44:55".
      shadowOf(d).setName("HC-05");
      broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
    }
  }

  static View v(B4XViewWrapper w) { return (View) w.getObject(); }
  String item(int i) { return ((TextView) v(page._clv._getrawlistitem(i).Panel)).getText().toString(); }
  boolean progressShown() { return v(page._anotherprogressbar1._mbase).isShown(); }
  View control(String tag) { return v(page._chatpage._root).findViewWithTag(tag); }
  /**
   * The last stack entry is the page shown; throws when the stack is empty.
   */
  static Object top() { return b4xpages._stack.get(b4xpages._stack.size() - 1); }
  /**
   * Gives left, top, width and height in that order, the form every layout assertion compares.
   */
  static int[] place(B4XViewWrapper v) { return new int[] {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()}; }

  BluetoothSocket connect() throws Exception {
    startAll();
    search(MAC);
    broadcast(new Intent(ACTION_DISCOVERY_FINISHED));
    v(page._clv._getrawlistitem(0).Panel).performClick();
    assertEquals("Essai de connexion à: HC-05", getTextOfLatestToast());
    // Awaited rather than checked at once, because the chat page appears only after the connection
    // finishes off the main thread.
    await(() -> top() instanceof chatpage);
    // The socket is looked up again with the same address and UUID; the tests then feed and read
    // it as the app's link.
    return adapter.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
  }

  /** The car's first message, framed by its length; from then on a command goes out as its byte alone. */
  void carSends(BluetoothSocket socket) throws Exception {
    // A length of 1 in four bytes, then the single payload byte x.
    shadowOf(socket).getInputStreamFeeder().write(new byte[] {1, 0, 0, 0, 'x'});
    await(() -> {
      // The click is retried inside await because the switch to bare bytes happens only after the
      // app reads that message on another thread. Each try drains the sink, so a five-byte framed
      // write never counts.
      control("stop").performClick();
      return sent(socket).length == 1;
    });
  }

  /**
   * Reads only what is available now, so each call drains the sink and returns an empty array when
   * nothing new was written.
   */
  static byte[] sent(BluetoothSocket socket) throws Exception {
    java.io.InputStream car = shadowOf(socket).getOutputStreamSink();
    return car.readNBytes(car.available());
  }

  @Test
  public void startShowsTheMainPage() throws Exception {
    startAll();
    assertSame(page, top());
    assertTrue(v(page._btnsearchfordevices).isEnabled());
    assertTrue(page._accueil.getText().startsWith(" Bienvenue") && page._accueil.getText().endsWith("Recherche Bluetooth !"));
    assertTrue(page._lbl.getText().contains("HC-05") && !v(page._lbl).isShown());
    assertArrayEquals(new int[] {9, 67, 302, 94}, place(page._accueil));
    assertArrayEquals(new int[] {9, 170, 302, 160}, place(page._car));
  }

  @Test
  public void bluetoothIsEnabledAtStart() throws Exception {
    start(false);
    assertEquals("Enabling Bluetooth adapter...", getTextOfLatestToast());
    // Refusing the permission leaves the search button disabled.
    answer(false);
    assertEquals("Failed to enable bluetooth", getTextOfLatestToast());
    assertFalse(v(page._btnsearchfordevices).isEnabled());

    // A second start builds a new activity and page, so the first run's refusal does not carry
    // over.
    start(false);
    answer(true);
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(ACTION_REQUEST_ENABLE, request.getAction());
    shadowOf(adapter).setEnabled(true);
    // The result reaches main.onActivityResult, which passes RESULT_OK to the listener that
    // startActivityForResult stored in BA.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    idle();
    assertTrue(v(page._btnsearchfordevices).isEnabled());
  }

  @Test
  public void adapterStateChangesSetTheSearchButton() throws Exception {
    startAll();
    // TURNING_OFF comes first and must disable the button; STATE_ON must enable it again.
    for (int state : new int[] {STATE_TURNING_OFF, STATE_ON}) {
      broadcast(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, state));
      assertEquals(state == STATE_ON, v(page._btnsearchfordevices).isEnabled());
    }
  }

  @Test
  public void searchListsTheFoundDevices() throws Exception {
    startAll();
    search(MAC, "00:11:22:33:44:66");
    assertTrue(progressShown() && v(page._lbl).isShown());
    assertEquals("HC-05: 00:11:22:33:44:55", item(0));
    assertEquals("HC-05: 00:11:22:33:44:66", item(1));
    broadcast(new Intent(ACTION_DISCOVERY_FINISHED));
    assertFalse(progressShown());

    // With the adapter off, discovery fails to start: the error toast appears and the two earlier
    // items stay in the list.
    shadowOf(adapter).setEnabled(false);
    search();
    assertEquals("Error starting discovery process.", getTextOfLatestToast());
    assertEquals(2, page._clv._getsize());

    shadowOf(adapter).setEnabled(true);
    search();
    broadcast(new Intent(ACTION_DISCOVERY_FINISHED));
    assertEquals("Aucun dispositif trouvé.", getTextOfLatestToast());

    // Denying BLUETOOTH_SCAN makes the search request it again, and refusing gives the
    // no-permission toast.
    shadowOf(getApplication()).denyPermissions(BLUETOOTH_SCAN);
    search();
    answer(false);
    assertEquals("No permission...", getTextOfLatestToast());
  }

  @Test
  public void progressIsHiddenOnlyForTheNewestIndicator() throws Exception {
    startAll();
    // The two calls return older and older + 1. Clearing the older one keeps the bar visible, and
    // only clearing the newest hides it.
    int older = page._showprogress();
    page._showprogress();
    page._clearindicatorat(older);
    assertTrue(progressShown());
    page._clearindicatorat(older + 1);
    assertFalse(progressShown());
  }

  @Test
  public void connectOpensTheChatPageThatDrivesTheCar() throws Exception {
    BluetoothSocket socket = connect();
    B4XViewWrapper w = new B4XViewWrapper();
    // Left, top, width and height for each tagged control in the chat layout; blt is checked only
    // by its left edge.
    int[][] places = {{9, 69, 94, 94}, {112, 69, 94, 94}, {215, 69, 94, 94}, {9, 172, 94, 94}, {215, 275, 94, 94}, {9, 378, 302, 160}};
    String[] tags = {"lights", "forward", "klaxon", "tl", "stop", "car"};
    for (int i = 0; i < tags.length; i++) assertArrayEquals(tags[i], places[i], place(w.wrap(control(tags[i]))));
    assertEquals(215, w.wrap(control("blt")).getLeft());
    control("forward").performClick();
    assertArrayEquals(new byte[] {1, 0, 0, 0, 'F'}, sent(socket));
    carSends(socket);
    // Nine clicks give nine single bytes in click order, one per command letter or digit.
    for (String tag : "forward backward tl tr toutdroit stop lights klaxon huit".split(" ")) control(tag).performClick();
    assertEquals("FBLRTSWK8", new String(sent(socket)));
  }

  @Test
  public void aFailedConnectStaysOnTheMainPage() throws Exception {
    startAll();
    search(MAC);
    // Security exceptions plus a denied BLUETOOTH_CONNECT make the attempt fail. The error toast
    // is awaited because the attempt ends on another thread.
    shadowOf(adapter.getRemoteDevice(MAC)).setShouldThrowSecurityExceptions(true);
    shadowOf(getApplication()).denyPermissions(BLUETOOTH_CONNECT);
    v(page._clv._getrawlistitem(0).Panel).performClick();
    await(() -> getTextOfLatestToast().startsWith("Erreur"));
    assertEquals("Erreur de connexion: Bluetooth connect permission required.", getTextOfLatestToast());
    assertSame(page, top());
  }

  @Test
  public void aLostLinkStopsTheCommands() throws Exception {
    BluetoothSocket socket = connect();
    carSends(socket);
    // Closing the feeder ends the car's input stream. After the lost-link toast, _connected is
    // false, so chatpage._send writes nothing.
    shadowOf(socket).getInputStreamFeeder().close();
    await(() -> "Connexion interrompue.".equals(getTextOfLatestToast()));
    assertFalse(page._connected);
    control("forward").performClick();
    assertEquals(0, sent(socket).length);
  }

  @Test
  public void leavingTheChatPage() throws Exception {
    BluetoothSocket socket = connect();
    control("blt").performClick();
    assertSame(page, top());
    assertEquals(0, page._clv._getsize());
    // The chat page was registered as "Chat Page", so it can be shown again; its kept root is
    // reused rather than created anew.
    b4xpages._vvv3(page.ba, "Chat Page");
    control("sortie").performClick();
    assertTrue(activity.isFinishing() && b4xpages._stack.isEmpty());
    // Leaving through sortie finishes the activity and empties the stack, and the socket and
    // streams are closed.
    assertFalse(socket.isConnected() || page._streams.IsInitialized());
  }

  @Test
  @Config(qualifiers = "w480dp-h800dp")
  public void searchTemplateScalesItsViews() throws Exception {
    startAll();
    LayoutBuilder.ViewWrapperAndAnchor a = new LayoutBuilder.ViewWrapperAndAnchor();
    a.vw = new B4XViewWrapper().wrap(new View(activity));
    a.vw.SetLayoutAnimated(0, 100, 100, 100, 100);
    // The one view is passed under key v, with width 480, height 800 and scale 1.
    LS_searchtemplate.LS_general(page.ba, null, null, null, Map.of("v", a), 480, 800, 1);
    assertArrayEquals(new int[] {118, 118, 118, 118}, place(a.vw));
  }

  @Test
  public void xuiViewsUtils() throws Exception {
    startAll();
    // Running _process_globals again resets the utilities' static state, so _initialized starts
    // false.
    xuiviewsutils._process_globals();
    assertFalse(xuiviewsutils._initialized);
    // A filler added to an empty list adds nothing.
    xuiviewsutils._addfillerpanel(page.ba, page._clv, 0);
    assertEquals(0, page._clv._getsize());
    search(MAC);
    xuiviewsutils._addfillerpanel(page.ba, page._clv, 0xff00ff00);
    B4XViewWrapper filler = page._clv._getrawlistitem(1).Panel;
    assertEquals(0xff00ff00, ((ColorDrawable) v(filler).getBackground()).getColor());
    assertEquals(235, filler.getHeight());
    assertEquals(287, page._clv._sv.getScrollViewContentHeight());
    // Seven items means 1 found device + 1 filler + 5 text items, so the last filler call adds
    // nothing.
    for (int i = 0; i < 5; i++) page._clv._addtextitem("x", null);
    xuiviewsutils._addfillerpanel(page.ba, page._clv, 0);
    assertEquals(7, page._clv._getsize());

    b4ximageview iv = xuiviewsutils._createimageview(page.ba);
    assertArrayEquals(new int[] {0, 0, 100, 100}, place(iv._mbase));
    assertEquals(0xffaaaaaa, ((ColorDrawable) v(iv._mbase).getBackground()).getColor());
    assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) v(iv._iv)).getScaleType());

    B4XViewWrapper label = xuiviewsutils._createlabel(page.ba);
    xuiviewsutils._settext(page.ba, label, 12);
    assertEquals("12", ((TextView) v(label)).getText().toString());
    xuiviewsutils._performhapticfeedback(page.ba, label);
    assertEquals(1, shadowOf(v(label)).lastHapticFeedbackPerformed());
    // _initialized turns true only after the calls above, not in _process_globals.
    assertTrue(xuiviewsutils._initialized);
    xuiviewsutils._setviewalpha(page.ba, label, 0.5f);
    assertEquals(0.5f, v(label).getAlpha(), 0);

    B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
    bmp.setObject(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    xuiviewsutils._setbitmap(page.ba, iv._iv, bmp);
    assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) v(iv._iv)).getScaleType());
    assertSame(bmp.getObject(), ((BitmapDrawable) ((ImageView) v(iv._iv)).getDrawable()).getBitmap());
    // On a label, _setbitmap throws ClassCastException, yet the bitmap is already the label's
    // background, as the next line checks.
    assertThrows(ClassCastException.class, () -> xuiviewsutils._setbitmap(page.ba, label, bmp));
    assertSame(bmp.getObject(), ((BitmapDrawable) v(label).getBackground()).getBitmap());
  }
}
