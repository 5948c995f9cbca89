package app.crypto;

import codec.StringDecoder;

/**
 * Decodes three strings at class load and discards the results.
 */
public final class BootstrapInit {
    static {
        StringDecoder.decode(StringDecoder.fromHex("D407CCF7A9D0D08B90"));
        StringDecoder.decode(StringDecoder.fromHex("D615F4E7BDC2DA908B44B361"));
        StringDecoder.decode(StringDecoder.fromHex("D61BFEF7B7"));
    }
}
