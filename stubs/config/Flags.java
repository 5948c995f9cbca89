// Stand-in for flutter_image_compress's showLog switch.
package config;

public final class Flags {
    public static boolean showLog;

    private Flags() {
    }
}
