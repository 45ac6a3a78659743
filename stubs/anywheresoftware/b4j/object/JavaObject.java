// Stand-in for the B4A JavaObject library: reflection calls and interface events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.*;

public class JavaObject extends AbsObjectWrapper<Object> {
  public Object RunMethod(String name, Object[] args) throws Exception {
    Object[] a = args == null ? new Object[0] : args;
    // Picks the first public method by name and argument count; JavaObject also matches the
    // argument types.
    for (Method m : getObject().getClass().getMethods())
      if (m.getName().equals(name) && m.getParameterCount() == a.length) return m.invoke(getObject(), a);
    throw new NoSuchMethodException(name);
  }

  /** A proxy of the interface that raises {eventName}_Event(methodName, args) on ba. */
  public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
    Class<?> c = Class.forName(interfaceName);
    return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, args) -> {
      Object r = ba.raiseEvent(proxy, eventName + "_event", m.getName(), args);
      return r != null ? r : defaultValue;
    });
  }
}
