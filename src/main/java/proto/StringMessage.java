/*
 * Message holding one string and an int flags field, with its default instance registered when the
 * class is initialised. dynamicMethod follows the same numbered request scheme as the other
 * message types.
 */
package proto;

public final class StringMessage extends ProtoBase {
    private static final StringMessage DEFAULT_INSTANCE;

    static {
        final StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        registerDefaultInstance(StringMessage.class, stringMessage);
    }

    private String text;

    private int flags;

    /**
     * Text starts empty rather than null, so a newly built message, including the default
     * instance, has no null text.
     */
    public StringMessage() {
        this.text = "";
    }

    /**
     * After the shift by one, 1 gives the byte 1, 3 the layout, 4 a new message, 5 a builder and 6
     * the default; other values reach throw null.
     */
    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(
                        StringMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""});
            case 3:
                return new StringMessage();
            case 4:
                return new ProtoBuilder((StringMessage) StringMessage.DEFAULT_INSTANCE);
            case 5:
                return StringMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
