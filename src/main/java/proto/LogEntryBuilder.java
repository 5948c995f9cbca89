/*
 * Builds a LogEntry: each setter first calls copyOnWrite, then the matching static setter on
 * instance.
 */
package proto;

public final class LogEntryBuilder extends ProtoBuilderBase {
    public final void addEntry(ListEntry entry) {
        copyOnWrite();
        LogEntry.appendEntry((LogEntry) instance, entry);
    }

    public LogEntryBuilder(ProtoBase protoBase) {
        super(protoBase);
    }

    public final void setContext(LogContext context) {
        copyOnWrite();
        LogEntry.setContext((LogEntry) instance, context);
    }
}
