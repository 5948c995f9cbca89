/*
 * Serializes a message into a byte array of exactly its computed size. toByteArray sizes the
 * buffer with computeSerializedSize, writes through the schema registered for the runtime class,
 * and then checks that the whole buffer was filled.
 */
package proto;

import java.io.IOException;

public abstract class ByteSerializable {
    protected int memoizedSize;

    public abstract int getSerializedSize(Schema schema);

    public final byte[] toByteArray() {
        try {
            // The cast means every subclass must also be a ProtoBase; any other subclass fails
            // here with ClassCastException.
            final ProtoBase protoBase = (ProtoBase) this;
            final int serializedSize = protoBase.computeSerializedSize();
            final byte[] array = new byte[serializedSize];
            final ProtoOutput protoOutput = new ProtoOutput(serializedSize, array);
            Schema schema;
            ProtoWriter protoWriter;
            schema = SchemaRegistry.INSTANCE.schemaFor(protoBase.getClass());
            protoWriter = protoOutput.writer;
            // Reuse the writer already attached to the output if there is one; otherwise wrap the
            // output in a new writer.
            if (protoWriter == null) {
                protoWriter = new ProtoWriter(protoOutput);
            }
            schema.writeTo(protoBase, protoWriter);
            // A non-zero remainder means the schema wrote fewer bytes than the computed size,
            // which would leave zero bytes at the end of the array.
            if (protoOutput.remaining == 0) {
                return array;
            } else {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException ex) {
            throw new RuntimeException(
                    String.join("",
                            "Serializing ",
                            getClass().getName(),
                            " to a byte array threw an IOException (should never happen)."),
                    ex);
        }
    }
}
