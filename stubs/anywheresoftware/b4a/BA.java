// Stand-in for the B4A runtime's BA: event dispatch, Wait For and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.*;
import android.os.*;
import java.lang.reflect.*;
import java.util.*;

public class BA {
  public static Context applicationContext;
  public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
  private static final ArrayList<Object[]> waits = new ArrayList<>();
  private static IOnActivityResult resultListener;
  public HashMap<String, Method> htSubs;
  public BA processBA;
  public Activity activity;
  public Object target;
  public Throwable lastException;

  public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
    this.target = target;
    this.htSubs = htSubs;
    if (parent != null) {
      activity = parent.activity;
      processBA = parent.processBA != null ? parent.processBA : parent;
    } else if (target instanceof Activity)
      activity = (Activity) target;
  }

  public void loadHtSubs(Class<?> c) {
    htSubs = new HashMap<>();
    for (Method m : c.getDeclaredMethods())
      if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
  }

  /**
   * Always false in this stub, so class modules always reach class_globals through raiseEvent2.
   * B4A's runtime returns true under its rapid debugger shell.
   */
  public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

  public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

  public Object raiseEvent(Object sender, String event, Object... params) {
    return raiseEvent2(sender, false, event, false, params);
  }

  /** A Wait For on this BA takes the event first, then the target's callSub, then its sub; a missing sub is ignored. */
  public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
    event = event.toLowerCase();
    try {
      if (resumeWait(this, event, sender, params)) return null;
      if (target instanceof SubDelegator) {
        Object r = ((SubDelegator) target).callSub(event, sender, params);
        if (r != SubDelegator.SubNotFound) return r;
      }
      Method m = htSubs == null ? null : htSubs.get(event);
      if (m == null) return null;
      senderHolder.set(sender);
      return m.invoke(target, params);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
  }

  /** Resumes the oldest Wait For of this event (on ba, or on any BA when ba is null) whose sender filter matches. */
  public static boolean resumeWait(BA ba, String event, Object sender, Object[] params) {
    for (Object[] w : waits) {
      Object filter = w[3] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) w[3]).getObject() : w[3];
      if ((ba == null || w[0] == ba) && w[1].equals(event) && (filter == null || filter == sender)) {
        waits.remove(w);
        try {
          ((ResumableSub) w[2]).resume((BA) w[0], params);
        } catch (Exception e) {
          throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return true;
      }
    }
    return false;
  }

  public static void addWait(String event, BA ba, ResumableSub rs, Object senderFilter) {
    waits.add(new Object[] {ba, event.toLowerCase(), rs, senderFilter});
  }

  public void startActivityForResult(IOnActivityResult listener, Intent intent) {
    resultListener = listener;
    activity.startActivityForResult(intent, 1);
  }

  public static void onActivityResult(int resultCode, Intent data) {
    IOnActivityResult l = resultListener;
    resultListener = null;
    if (l != null) l.ResultArrived(resultCode, data);
  }

  public static String NumberToString(double d) { return d == (long) d ? Long.toString((long) d) : Double.toString(d); }

  public static String ObjectToString(Object o) {
    return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
  }

  public static CharSequence ObjectToCharSequence(Object o) {
    return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
  }

  public static double ObjectToNumber(Object o) {
    return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
  }

  public static String TypeToString(Object o, boolean ignored) {
    StringJoiner s = new StringJoiner(", ", "[", "]");
    for (Field f : o.getClass().getFields())
      try {
        s.add(f.getName() + "=" + ObjectToString(f.get(o)));
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    return s.toString();
  }

  public static boolean fastSubCompare(String a, String b) { return a.equalsIgnoreCase(b); }

  public interface SubDelegator {
    Object SubNotFound = new Object();
    Object callSub(String sub, Object sender, Object[] args) throws Exception;
  }

  public abstract static class ResumableSub {
    public int state;
    public abstract void resume(BA ba, Object[] result) throws Exception;
  }
}
