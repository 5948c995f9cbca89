/*
 * Static string helpers that callers chain, first fromHex and then decode; the private constructor
 * stops instances.
 */
package codec;

/**
 * The code's string decoder: its callers pass each hidden string as hex through fromHex (or parse)
 * and then decode. No decoding is done here: each member returns its argument unchanged, so the
 * hidden strings stay as their hex text.
 */
public final class Decoder {
    private Decoder() {
    }

    /**
     * Returns the same reference, so a null argument gives null back.
     */
    public static String fromHex(String hex) {
        return hex;
    }

    public static String parse(String hex) {
        return hex;
    }

    public static String decode(String value) {
        return value;
    }

    /** Takes the hidden key the SDK decodes with; no decoding is done, so nothing is kept. */
    public static void install(String key) {
    }
}
