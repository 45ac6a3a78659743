/*
 * An empty class with no members.
 */
package b4a.BluetoothCar;

public class starter {
}
