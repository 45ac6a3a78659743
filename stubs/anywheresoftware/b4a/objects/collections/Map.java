// Stand-in for the B4A runtime's Map.
package anywheresoftware.b4a.objects.collections;

public class Map {
  /**
   * A HashMap loses the order of keys; B4A's Map keeps insertion order.
   */
  private final java.util.HashMap<Object, Object> map = new java.util.HashMap<>();

  public Object Put(Object key, Object value) { return map.put(key, value); }
  public Object Get(Object key) { return map.get(key); }
}
