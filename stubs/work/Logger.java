// Stand-in for AndroidX WorkManager's Logger: log tags carry the "WM-" prefix, cut so the whole tag
// fits Android's 23 characters; a is the lowest level logged (3, debug), and messages go to Log.
package work;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    public final int a = Log.DEBUG;

    private Logger() {
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
