/*
 * Defines the account event message, which carries one nested flags message. It registers its
 * default instance when the class loads and answers the base class's method codes for a new
 * instance, a builder and the default.
 */
package proto;

/** A account event the billing logger sends, with its flags. */
public final class AccountEvent extends ProtoBase {
    private static final AccountEvent DEFAULT_INSTANCE = new AccountEvent();

    public EventFlags flags;

    static {
        registerDefaultInstance(AccountEvent.class, DEFAULT_INSTANCE);
    }

    /** The flags, or the default (unset) flags when none are set. */
    public EventFlags getFlags() {
        // Callers never get null back, because unset flags read as the shared default EventFlags
        // instance.
        return flags == null ? EventFlags.getDefaultInstance() : flags;
    }

    public static void setFlags(AccountEvent message, EventFlags flags) {
        message.flags = flags;
    }

    @Override
    protected final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 3:
                return new AccountEvent();
            case 4:
                return new AccountEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
