package proto;

public final class ListBuilderAdder extends ProtoBuilderBase {
    public final void addEntry(ListEntry entry) {
        copyOnWrite();
        LogEntry.appendEntry((LogEntry) instance, entry);
    }

    public ListBuilderAdder(ProtoBase protoBase) {
        super(protoBase);
    }

    public final void setContext(LogContext context) {
        copyOnWrite();
        LogEntry.setContext((LogEntry) instance, context);
    }
}
