/*
 * Builds the PigeonException from its three parts and hands it to SecurityInit.fail, which logs it
 * under the type and calls the callback with a failure.
 */
package app.webview.pigeon;

import app.quickactions.PigeonException;
import app.webview.bridge.SecurityInit;
import kotlin.jvm.functions.Function1;

/** Fails a proxy instance's creation with a channel error built from its parts. */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void failWith(String code, String message, String details, String type, Function1 callback) {
        SecurityInit.fail(new PigeonException(code, message, details), type, callback);
    }
}
