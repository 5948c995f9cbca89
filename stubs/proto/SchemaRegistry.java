// Stand-in for protobuf-javalite's Protobuf registry: one schema a message class, built from the
// layout that its registered default instance gives.
package proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class<?> type) {
        Schema schema = schemas.get(type);
        if (schema == null) {
            schema = new Schema(type, (ProtoRawInfo) ProtoBase.DEFAULT_INSTANCES.get(type).dynamicMethod(3));
            schemas.put(type, schema);
        }
        return schema;
    }
}
