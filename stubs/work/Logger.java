// Stand-in for AndroidX WorkManager's Logger: log tags carry the "WM-" prefix, cut so the whole tag
// fits Android's 23 characters.
package work;

public final class Logger {
    private Logger() {
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
