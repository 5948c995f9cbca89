// Stand-in for protobuf-javalite's CodedOutputStream over a byte array: remaining is the space left.
package proto;

import java.io.IOException;

public final class ProtoOutput {
    public ProtoWriter writer;
    public int remaining;
    private final byte[] buffer;
    private int position;

    /** Writes into the first size bytes of buffer; a null buffer only counts. */
    public ProtoOutput(int size, byte[] buffer) {
        this.remaining = size;
        this.buffer = buffer;
    }

    void write(int value) throws IOException {
        if (remaining == 0) {
            throw new IOException("Ran out of space while writing to a flat byte array.");
        }
        if (buffer != null) {
            buffer[position] = (byte) value;
        }
        position++;
        remaining--;
    }
}
