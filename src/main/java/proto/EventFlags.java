/*
 * Defines the flags message, which holds a single boolean. It shares one default instance,
 * returned by getDefaultInstance, and builds through EventFlagsBuilder.
 */
package proto;

/** The flags of a billing or account event. */
public final class EventFlags extends ProtoBase {
    private static final EventFlags DEFAULT_INSTANCE = new EventFlags();

    public boolean flag;

    static {
        registerDefaultInstance(EventFlags.class, DEFAULT_INSTANCE);
    }

    public static EventFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(EventFlags message, boolean flag) {
        // Writes straight to the field. Calling this on the shared default instance would change
        // what every unset flags reading returns, so callers must not do that.
        message.flag = flag;
    }

    @Override
    protected final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 3:
                return new EventFlags();
            case 4:
                return new EventFlagsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
