// Stand-in for protobuf-javalite's message schema: writes the fields that a message's layout declares
// (see ProtoRawInfo), in layout order. A blank layout declares no field.
package proto;

import java.io.IOException;
import java.lang.reflect.Field;

public final class Schema {
    private final int[] numbers;
    private final Field[] fields;

    Schema(Class<?> type, ProtoRawInfo layout) {
        numbers = new int[layout.info.length()];
        fields = new Field[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = layout.info.charAt(i);
            try {
                fields[i] = type.getDeclaredField((String) layout.objects[i]);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(e);
            }
            fields[i].setAccessible(true);
        }
    }

    public void writeTo(ProtoBase message, ProtoWriter writer) throws IOException {
        try {
            for (int i = 0; i < fields.length; i++) {
                writer.writeField(numbers[i], fields[i].get(message));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes writeTo takes, counted without a buffer. */
    public int getSerializedSize(ProtoBase message) {
        ProtoOutput counter = new ProtoOutput(Integer.MAX_VALUE, null);
        try {
            writeTo(message, new ProtoWriter(counter));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Integer.MAX_VALUE - counter.remaining;
    }
}
