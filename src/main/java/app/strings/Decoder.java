package app.strings;

import codec.StringDecoder;

/**
 * The name some of the SDK's classes give the one string decoder, codec.StringDecoder: each member
 * hands its argument to it unchanged.
 */
public final class Decoder {
    private Decoder() {
    }

    public static String parse(String hex) {
        return StringDecoder.parse(hex);
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }
}
