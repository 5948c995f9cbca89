// Stand-in for protobuf-javalite's CodedOutputStreamWriter: writes one field in the wire format by
// its Java type (int, long, boolean as varints; String and messages length-delimited; a List
// repeated). A null field is not written.
package proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ProtoWriter {
    private final ProtoOutput output;

    public ProtoWriter(ProtoOutput output) {
        this.output = output;
        output.writer = this;
    }

    void writeField(int number, Object value) throws IOException {
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                writeField(number, element);
            }
        } else if (value instanceof ProtoBase) {
            ProtoBase message = (ProtoBase) value;
            writeVarint(number << 3 | 2);
            writeVarint(message.computeSerializedSize());
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).writeTo(message, this);
        } else if (value instanceof Boolean) {
            writeVarint(number << 3);
            writeVarint((Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            writeVarint(number << 3);
            writeVarint(((Number) value).longValue());
        } else if (value != null) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeVarint(number << 3 | 2);
            writeVarint(bytes.length);
            for (byte b : bytes) {
                output.write(b);
            }
        }
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value);
    }
}
