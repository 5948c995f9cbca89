/*
 * Concrete builder that hands the message it starts from to its base.
 */
package proto;

public final class ProtoBuilder extends ProtoBuilderBase {
    public ProtoBuilder(final ProtoBase protoBase) {
        super(protoBase);
    }
}
