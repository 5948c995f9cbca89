/*
 * Static helpers only; the private constructor stops instances. fail and createError serve the
 * webview pigeon bridge, and the rest build or prepare strings for the SDK.
 */
package app.webview.bridge;

import android.util.Log;

import app.quickactions.PigeonException;

import codec.Decoder;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import result.Result;

/** String helpers of the SDK's classes, and the failure of a webview pigeon call. */
public final class SecurityInit {
    private SecurityInit() {
    }

    /** Decodes two hidden strings ahead of use; the results are not kept. */
    public static void preload(String first, String second) {
        // Each argument goes through fromHex and then decode, in order, the same way every hidden
        // string does; the returned strings are dropped.
        Decoder.decode(Decoder.fromHex(first));
        Decoder.decode(Decoder.fromHex(second));
    }

    /** A channel name with its suffix. */
    public static String join(String name, String suffix) {
        // Plain concatenation, so join("a", ".b") gives "a.b", and a null argument shows up as the
        // text "null".
        return name + suffix;
    }

    /**
     * Fails the creation of a proxy instance of the named type on the Dart side: the callback gets
     * the error, and the type is logged with it.
     */
    public static void fail(Throwable error, String type, Function1 callback) {
        // Logs before calling back, so the error is recorded even if the callback throws.
        Log.e("PigeonProxyApiRegistrar", "Failed to create new Dart proxy instance of " + type + ": " + error);
        // createFailure wraps the error, and the Result wrapper carries it to the callback as a
        // failure, not as a value.
        callback.invoke(new Result(ResultKt.createFailure(error)));
    }

    /** The three parts of a message, in order. */
    public static String concat(String first, String second, String third) {
        // A null part becomes the text "null".
        return first + second + third;
    }

    /** A webview pigeon callback's failure: the channel error with its code, message and details. */
    public static PigeonException createError(String code, String message, String details) {
        return new PigeonException(code, message, details);
    }
}
