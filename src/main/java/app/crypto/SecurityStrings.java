/*
 * Holds decoded string tables for callers: several String arrays and an array of PackageSignature
 * rules. Each rule pairs one decoded name with an optional array of decoded names, or with null.
 * Every value comes from Decoder.parse followed by Decoder.decode during class initialization, so
 * the tables are fixed for the life of the process. The static block runs before the field
 * initializers because it comes first in source order. The class has only static members and is
 * reached through its name.
 */
package app.crypto;

import codec.Decoder;

public abstract class SecurityStrings {

    // Decoded once at class load; the results are not kept.
    static {
        // Many of these literals reappear in the arrays below, where each is decoded again rather
        // than reusing these results.
        Decoder.decode(Decoder.parse("FF06F5FBBF97E1"));
        Decoder.decode(Decoder.parse("CF00CCDF84EBDD969F51B97D"));
        Decoder.decode(Decoder.parse("DC11F4F7A9CADA"));
        Decoder.decode(Decoder.parse("DC11F4F7A9CADABB860EE0"));
        Decoder.decode(Decoder.parse("C810F1"));
        Decoder.decode(Decoder.parse("DC1BF5F5B7C6E6979A5D"));
        Decoder.decode(Decoder.parse("DA1AFEEB"));
        Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C"));
        Decoder.decode(Decoder.parse("C901F4FCB2CDDE"));
        Decoder.decode(Decoder.parse("DA06F7"));
        Decoder.decode(Decoder.parse("CD16F5EAE395"));
        Decoder.decode(Decoder.parse("CD16F5EAE395C9"));
        Decoder.decode(Decoder.parse("8A5AAABCEB8D89"));
        Decoder.decode(Decoder.parse("C34CAC"));
        Decoder.decode(Decoder.parse("C34CACCDED97"));
        Decoder.decode(Decoder.parse("CE1AFEF7BDCAD7819A"));
        Decoder.decode(Decoder.parse("F51BE2B28BCFD89D9B44"));
        Decoder.decode(Decoder.parse("8A41AFA7EE9188D1CB"));
        Decoder.decode(Decoder.parse("834DAAA3EF9289D7CC07E722F02FA08F3A1FEC55"));
        Decoder.decode(Decoder.parse("8845AAA0ED9389D4CE06E623F127A5"));
        Decoder.decode(Decoder.parse("8A41AFA7E9928ED1CE02EF"));
        Decoder.decode(Decoder.parse("D51BE2"));
        Decoder.decode(Decoder.parse("F918EFF788D7D8879545"));
        Decoder.decode(Decoder.parse("CD16F5EAA8C5"));
        Decoder.decode(Decoder.parse("D30DEAF7A9D5D0979144"));
    }

    /**
     * Tables share literals, so one decoded value can appear in several arrays; the third entry
     * here, for example, also appears in alternateEntries, extendedEntries, shortEntries,
     * fullEntries and checkEntries.
     */
    public static final String[] defaultEntries = {Decoder.decode(Decoder.parse("DC1BF5F5B7C6E6979A5D")), Decoder.decode(Decoder.parse("C810F1")), Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("FF06F5FBBF97E1")), Decoder.decode(Decoder.parse("CF00CCDF84EBDD969F51B97D")), Decoder.decode(Decoder.parse("DA1AFEEB")), Decoder.decode(Decoder.parse("CD16F5EAE395C9")), Decoder.decode(Decoder.parse("C810F1CDA39B8F")), Decoder.decode(Decoder.parse("C810F1CDBCCCD68392538963A978FBDB5550E653")), Decoder.decode(Decoder.parse("C810F1CDBCCCD6839253"))};
    public static final String[] alternateEntries = {Decoder.decode(Decoder.parse("DA1AFEEB")), Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("CE1AF1FCB4D4D7")), Decoder.decode(Decoder.parse("FC11F4EBB6CCCD8D9158")), Decoder.decode(Decoder.parse("EF1DFBFCAFCAD88AA87B"))};
    /**
     * Contains all five entries of alternateEntries in the same relative order and adds three more
     * literals between them.
     */
    public static final String[] extendedEntries = {Decoder.decode(Decoder.parse("DA1AFEEB")), Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("DC11F4F7A9CADA")), Decoder.decode(Decoder.parse("DC11F4F7A9CADABB860EE0")), Decoder.decode(Decoder.parse("CE1AF1FCB4D4D7")), Decoder.decode(Decoder.parse("FC11F4EBB6CCCD8D9158")), Decoder.decode(Decoder.parse("F63DCE")), Decoder.decode(Decoder.parse("EF1DFBFCAFCAD88AA87B"))};
    public static final String[] shortEntries = {Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("CD16F5EA")), Decoder.decode(Decoder.parse("C810F1CDBCD3D18B9053"))};
    /**
     * Its only literal is also decoded in the static block above.
     */
    public static final String[] singleEntry = {Decoder.decode(Decoder.parse("8845AAA0ED9389D4CE06E623F127A5"))};
    /**
     * Both literals are also decoded in the static block, and neither is used by any other table.
     */
    public static final String[] pairEntries = {Decoder.decode(Decoder.parse("C34CAC")), Decoder.decode(Decoder.parse("DA06F7"))};
    /**
     * None of these three literals is decoded in the static block.
     */
    public static final String[] tripleEntries = {Decoder.decode(Decoder.parse("8B44AAA2EB9389D4CE06E623F127A5")), Decoder.decode(Decoder.parse("DE46ABAAE8908BD7CB54E076A471A48E")), Decoder.decode(Decoder.parse("8B45A8A1EF968FD3C60FE721F223A0"))};
    public static final String[] fullEntries = {Decoder.decode(Decoder.parse("DC11F4F7A9CADA")), Decoder.decode(Decoder.parse("DC11F4F7A9CADABB860EE0")), Decoder.decode(Decoder.parse("DA1AFEEB")), Decoder.decode(Decoder.parse("CF00CCDF84EBDD969F51B97D")), Decoder.decode(Decoder.parse("FF06F5FBBF97E1")), Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("C810F1")), Decoder.decode(Decoder.parse("CD16F5EAE395C9")), Decoder.decode(Decoder.parse("DC11F4F7A9CADABB860EE04CF723"))};
    /**
     * Shares its last three literals, in the same order, with checkEntries.
     */
    public static final String[] probeEntries = {
        Decoder.decode(Decoder.parse("C810F1")),
        Decoder.decode(Decoder.parse("DC1BF5F5B7C6E6979A5D")),
        Decoder.decode(Decoder.parse("FF06F5FBBF97E1")),
        Decoder.decode(Decoder.parse("DA1AFEEB")),
        Decoder.decode(Decoder.parse("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89831855")),
        Decoder.decode(Decoder.parse("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89")),
        Decoder.decode(Decoder.parse("FE19EFFEBAD7D696"))
    };
    public static final String[] checkEntries = {Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C")), Decoder.decode(Decoder.parse("D51BE2")), Decoder.decode(Decoder.parse("CD16F5EAE395")), Decoder.decode(Decoder.parse("CF00CCDF84DB81D2")), Decoder.decode(Decoder.parse("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89831855")), Decoder.decode(Decoder.parse("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89")), Decoder.decode(Decoder.parse("FE19EFFEBAD7D696"))};
    /**
     * Three of its four literals also appear in fullEntries.
     */
    public static final String[] basicEntries = {Decoder.decode(Decoder.parse("DC11F4F7A9CADA")), Decoder.decode(Decoder.parse("DA1AFEEB")), Decoder.decode(Decoder.parse("CF00CCDF84EBDD969F51B97D")), Decoder.decode(Decoder.parse("CD16F5EAE395"))};
    /**
     * The first six rules share one literal as their only list entry, and the last five carry null
     * instead of a list, so any reader of the second field must allow for null.
     */
    public static final PackageSignature[] checkRules = {
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D051B5769E71E6E16747B00C4AC680")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D052B37EB172E3DB645CB20A59")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D052A37EB17EE5DD6647B9")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D052A37EB17BFAD96949AA")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D052A37EB17BFAD96949AA485BCF81")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D050BF7FA47AFAD0")),
            new String[]{Decoder.decode(Decoder.parse("C901F4FCB2CDDE"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4F4BAC0CD8B8C4FA276B263")),
            new String[]{Decoder.decode(Decoder.parse("CF06EFF7")), Decoder.decode(Decoder.parse("8A")), Decoder.decode(Decoder.parse("C2"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4FABAD1DD939F44B33DB77EE7CA7F49B23A5ACC84DADCB9")),
            new String[]{Decoder.decode(Decoder.parse("CD16F5EAE395")), Decoder.decode(Decoder.parse("DC17FFCDA39B8F"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4F9BED1D7819218B77DA565FAD76E4AB10A4A879AD2CDB859009539")),
            new String[]{Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C")), Decoder.decode(Decoder.parse("CD16F5EAE395")), Decoder.decode(Decoder.parse("C915F4F1B3D6")), Decoder.decode(Decoder.parse("DC17FFCDA39B8F"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4FABAD1DD939F44B3")),
            new String[]{Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C")), Decoder.decode(Decoder.parse("CD16F5EAE395")), Decoder.decode(Decoder.parse("C915F4F1B3D6"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4FABAD1DD939F44B33DA062F1D76506AE1757C493C1C6")),
            new String[]{Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4F0B4CCCDCA9657A477B676E7DB")),
            new String[]{Decoder.decode(Decoder.parse("DC1BF6F6BDCACA8C")), Decoder.decode(Decoder.parse("CD16F5EAE395")), Decoder.decode(Decoder.parse("DC17FFCDA39B8F")), Decoder.decode(Decoder.parse("C915F4F1B3D6"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("C91BB4F0AECAD580D046A47CA562F6CA")),
            new String[]{Decoder.decode(Decoder.parse("DC1BF5F5B7C6E6979A5D")), Decoder.decode(Decoder.parse("FF06F5FBBF97E1")), Decoder.decode(Decoder.parse("CD16F5EAE395C9")), Decoder.decode(Decoder.parse("C810F1CDA39B8F")), Decoder.decode(Decoder.parse("C810F1CDBCCCD6839253"))}
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D040B47CB92FA393794DAA104E")),
            null
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("CA11F7E7F5D0DFCA9857BD769E74F4D36F5ABF")),
            null
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D051B97FA571FCCD6205B20A59CA93C7")),
            null
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D051B97FA571FCCD6205AD004ADC82")),
            null
        ),
        new PackageSignature(
            Decoder.decode(Decoder.parse("D21AF3E6F5D0CF87D047B37EB473")),
            null
        )
    };
    /**
     * Decoded the same way as the other tables; nothing in this class reads them.
     */
    public static final String[] lookupKeys = {Decoder.decode(Decoder.parse("9407FEF1BAD1DDCB895FB877AE60E691485BAA3656C880D6DB9A410D8339F7")), Decoder.decode(Decoder.parse("9419F4E6F4D4D08A9A59A160EE55E6CA5940BF175BCDB4DCD3B84B13"))};
}
