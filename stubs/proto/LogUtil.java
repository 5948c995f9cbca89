// Stand-in for Play billing's logging helper: a warning with its tag, message and cause.
package proto;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
