// Stand-in for AndroidX Core's ActivityRecreator: the main-thread handler and the ActivityThread
// members that recreate an activity before API 28, looked up by reflection (null where absent).
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopActivity3ParamsMethod =
            method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod =
            method("performStopActivity", IBinder.class, boolean.class);
    /**
     * This is looked up on every API level here; AndroidX looks it up only on API 26 and 27.
     */
    public static final Method requestRelaunchActivityMethod = method("requestRelaunchActivity", IBinder.class,
            List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class,
            boolean.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
