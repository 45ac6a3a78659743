// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper around one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
  private T object;

  public T getObject() { return object; }
  public void setObject(T object) { this.object = object; }

  @SuppressWarnings("unchecked")
  public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
    ((AbsObjectWrapper<Object>) wrapper).setObject(object);
    return wrapper;
  }
}
