// Stand-in for a library's configuration step (library not identified); its result is not used.
package core;

import passkey.PasskeyConfig;

public final class CoreHelper {
    private CoreHelper() {
    }

    public static void apply(PasskeyConfig config) {
    }
}
