/*
 * Defines the billing event message, which carries one flags message, and registers a shared
 * default instance when the class loads.
 */
package proto;

/** A billing event the billing logger sends, with its flags. */
public final class BillingEvent extends ProtoBase {
    private static final BillingEvent DEFAULT_INSTANCE = new BillingEvent();

    public EventFlags flags;

    static {
        registerDefaultInstance(BillingEvent.class, DEFAULT_INSTANCE);
    }

    /** The flags, or the default (unset) flags when none are set. */
    public EventFlags getFlags() {
        // Unset flags read as the shared default EventFlags, so getFlags never returns null.
        return flags == null ? EventFlags.getDefaultInstance() : flags;
    }

    public static void setFlags(BillingEvent message, EventFlags flags) {
        message.flags = flags;
    }

    @Override
    protected final Object dynamicMethod(int method) {
        // The code is shifted by one: method 4 gives a new event, 5 a builder over the default and
        // 6 the default itself. Any other code throws.
        switch (method - 1) {
            case 3:
                return new BillingEvent();
            case 4:
                return new BillingEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
