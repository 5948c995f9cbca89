// Stand-in for FlatBuffers' Table (emoji2's MetadataItem): a table at position in buffer;
// fieldOffset reads a field's offset from the table's vtable, 0 when the field is absent.
package viewsupport;

import java.nio.ByteBuffer;

public final class FlatTable {
    public final ByteBuffer buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
