package proto;

public final class ListBuilderAdder extends ProtoBuilderBase {
    public final void addEntry(ListEntry entry) {
        copyOnWrite();
        ProtoMessageE.appendEntry((ProtoMessageE) instance, entry);
    }

    public ListBuilderAdder(ProtoBase protoBase) {
        super(protoBase);
    }
}
