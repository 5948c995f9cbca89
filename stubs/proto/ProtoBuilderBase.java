// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder: the setters write to instance after
// copyOnWrite(), which first copies a message that build() has already handed out.
package proto;

public abstract class ProtoBuilderBase {
    public ProtoBase instance;
    private boolean built;

    protected ProtoBuilderBase(ProtoBase defaultInstance) {
        this.instance = (ProtoBase) defaultInstance.dynamicMethod(4);
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    /**
     * Unlike protobuf-javalite, build() skips the is-initialized check.
     */
    public final ProtoBase build() {
        built = true;
        return instance;
    }
}
