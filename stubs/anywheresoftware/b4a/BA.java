// Stand-in for the B4A runtime's BA: a module's context and its event dispatch by sub name.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Exception lastException;

    public BA(Context context, ViewGroup vg, BA sharedProcessBA, SharedProcessBA.ModuleType type, String className) {
        this(context, null, null);
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this(parent.context, eventsTarget, htSubs);
    }

    private BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs) {
        this.context = context;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        applicationContext = context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    /** Fills the sub table: each public method "_name" is the sub "name". */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named event on this module; a module without that sub skips it. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // The allowDuringPause and throwErrorIfMissingSub arguments are ignored here, so an event
        // runs during a pause and a missing sub is skipped. B4A holds events back while the
        // activity is paused and throws for a missing sub when asked to.
        event = event.toLowerCase(Locale.ROOT);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) return null;
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event later on the main thread, whichever thread calls it. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> raiseEvent(sender, event, params));
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /**
     * This does nothing in this stub, so a pause never stops an event.
     */
    public void setActivityPaused(boolean paused) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String text) {
        android.util.Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(long n) {
        return String.valueOf(n);
    }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(o)) return i;
        return -1;
    }

    public static class SharedProcessBA {
        public enum ModuleType { ACTIVITY, RECEIVER }
    }

    /** A sub that waits (Sleep) and is resumed later from its saved state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
