/*
 * When the class loads, its static initializer decodes three hex strings and keeps none of the
 * results.
 */
package app.crypto;

import codec.Decoder;

public final class BootstrapInit {
    static {
        Decoder.decode(Decoder.fromHex("D407CCF7A9D0D08B90"));
        Decoder.decode(Decoder.fromHex("D615F4E7BDC2DA908B44B361"));
        Decoder.decode(Decoder.fromHex("D61BFEF7B7"));
    }
}
