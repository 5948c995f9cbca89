/*
 * Defines the log entry message: a context, one event of several message kinds and a repeated list
 * of entries. The static setters write an instance directly, and LogEntryBuilder calls them after
 * its copy-on-write.
 */
package proto;

/** The billing logger's entry message; {@link LogEntryBuilder} is its builder. */
public final class LogEntry extends ProtoBase {

    private static final LogEntry DEFAULT_INSTANCE = new LogEntry();

    private int bitField;

    public LogContext context;
    /** The event the entry carries (one of the five kinds). */
    public ProtoBase event;
    /**
     * Starts as ObjectArrayList.EMPTY. appendEntry copies the list before adding whenever the
     * current list is not mutable.
     */
    private RepeatedFieldList entries = ObjectArrayList.EMPTY;

    static {
        registerDefaultInstance(LogEntry.class, DEFAULT_INSTANCE);
    }

    public static void setContext(LogEntry builder, LogContext context) {
        builder.context = context;
        // Only the context records presence, in bit 1; the event setters leave bitField alone.
        builder.bitField |= 1;
    }

    public static void setBillingEvent(LogEntry builder, BillingEvent event) {
        // Every event setter writes the same field, so setting a billing event and then an account
        // event keeps only the account event.
        builder.event = event;
    }

    public static void setAccountEvent(LogEntry builder, AccountEvent event) {
        builder.event = event;
    }

    public static void setProvisionedEvent(LogEntry builder, ProvisionedEvent event) {
        builder.event = event;
    }

    public static void setCustomEvent(LogEntry builder, CustomEvent event) {
        builder.event = event;
    }

    public static void setOptionalEvent(LogEntry builder, ProtoMessageC event) {
        builder.event = event;
    }

    public static void appendEntry(LogEntry builder, ListEntry entry) {
        RepeatedFieldList list = builder.entries;
        if (!((MutableListBase) list).isMutable) {
            int size = list.size();
            // The capacity doubles: an immutable list of 4 is copied with capacity 8, and an empty
            // one with capacity 10. Writing the copy back to builder.entries makes later appends
            // use it.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            builder.entries = list;
        }
        list.add(entry);
    }

    public static LogEntryBuilder newBuilder() {
        return (LogEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", ""});
            case 3:
                return new LogEntry();
            case 4:
                return new LogEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
