// Stand-in for Okio's Segment: the bytes data[pos, limit) in a buffer's circular list of segments.
package buffer;

public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next = this;

    public BufferSegment(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }
}
