/*
 * Defines the context message of a log entry, with an int status and a long duration. It adds
 * static setters that write an instance directly and answers the base class's factory codes.
 */
package proto;

/** The context a billing log entry carries: the status and the duration (ms) of what is logged. */
public final class LogContext extends ProtoBase {
    private static final LogContext DEFAULT_INSTANCE = new LogContext();

    public int status;
    public long duration;

    static {
        registerDefaultInstance(LogContext.class, DEFAULT_INSTANCE);
    }

    public static void setStatus(LogContext message, int status) {
        // No presence bit is kept, so a status of 0 and an unset status look the same.
        message.status = status;
    }

    public static void setDuration(LogContext message, long duration) {
        message.duration = duration;
    }

    @Override
    protected final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 3:
                return new LogContext();
            case 4:
                return new LogContextBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
