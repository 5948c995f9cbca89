// Stand-in for flutter_image_compress's log: prints only while showLog is on.
package logging;

import config.Flags;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        if (Flags.showLog) {
            System.out.println(message);
        }
    }
}
