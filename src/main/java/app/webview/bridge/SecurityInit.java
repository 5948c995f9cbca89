package app.webview.bridge;

import codec.StringDecoder;

/** String helpers of the SDK's classes. */
public final class SecurityInit {
    private SecurityInit() {
    }

    /** Decodes two hidden strings ahead of use; the results are not kept. */
    public static void preload(String first, String second) {
        StringDecoder.decode(StringDecoder.fromHex(first));
        StringDecoder.decode(StringDecoder.fromHex(second));
    }
}
