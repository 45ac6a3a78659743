/*
 * An empty class: it declares no members and does nothing.
 */
package b4a.BluetoothCar;

public class b4xcollections {
}
