// Stand-in for protobuf-javalite's GeneratedMessageLite, the base of the generated messages: the
// registered default instances, builders and the serialized size, all through dynamicMethod(int).
package proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoBase extends ByteSerializable implements Cloneable {
    /** Default instances by message class, as the messages register them. */
    static final Map<Class<?>, ProtoBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected static void registerDefaultInstance(Class<?> type, ProtoBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * The message's table by code: 1 the is-initialized byte, 3 the layout ({@link ProtoRawInfo}),
     * 4 a new instance, 5 a new builder, 6 the default instance. Other codes are never sent.
     */
    protected abstract Object dynamicMethod(int method);

    protected final ProtoBuilderBase createBuilder() {
        return (ProtoBuilderBase) dynamicMethod(5);
    }

    public final int computeSerializedSize() {
        return getSerializedSize(SchemaRegistry.INSTANCE.schemaFor(getClass()));
    }

    /**
     * Unlike protobuf-javalite, the size is not memoized; each call writes all fields again to
     * count them.
     */
    @Override
    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }

    /** A copy for a builder that writes after build() handed this message out. */
    final ProtoBase copy() {
        try {
            return (ProtoBase) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A builder that starts from a copy of this message. */
    public final ProtoBuilderBase toBuilder() {
        ProtoBuilderBase builder = createBuilder();
        builder.instance = copy();
        return builder;
    }
}
