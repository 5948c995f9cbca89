/*
 * Message type holding two StringMessage references, an int version and a bit field. Its default
 * instance is created and registered once, when the class is initialised. dynamicMethod answers
 * numbered requests with the default instance, a fresh instance, a builder or the field layout.
 */
package proto;

public final class ProtoRecord extends ProtoBase {
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        final ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    private int bitField;
    private StringMessage headerRef;

    private StringMessage bodyRef;

    private int version;

    /**
     * Same numbering as the other message types: 1, 3, 4, 5 and 6 are handled after the shift by
     * one, and the rest reach throw null.
     */
    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The layout pairs the default instance with an object table whose last entry,
                // EnumValueVerifier.INSTANCE, is the only one that is not a string.
                return new ProtoRawInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                EnumValueVerifier.INSTANCE,
                        }
                );
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder((ProtoRecord) DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
