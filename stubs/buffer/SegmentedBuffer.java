// Stand-in for Okio's Buffer: unread bytes in a circular list of segments starting at head.
package buffer;

import java.nio.charset.Charset;

public final class SegmentedBuffer {
    public BufferSegment head;

    /** The byte at index, counted from the first unread byte. */
    public byte getByte(long index) {
        // Unlike Okio, which rejects an index at or past the size, there is no bounds check here:
        // a large index wraps around the circular list.
        BufferSegment segment = head;
        while (index >= segment.limit - segment.pos) {
            index -= segment.limit - segment.pos;
            segment = segment.next;
        }
        return segment.data[segment.pos + (int) index];
    }

    /** Reads and consumes byteCount bytes. */
    public String readString(long byteCount, Charset charset) {
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    /** Consumes byteCount bytes, unlinking the segments it empties. */
    public void skip(long byteCount) {
        while (byteCount > 0) {
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += count;
            byteCount -= count;
            if (head.pos == head.limit) {
                BufferSegment tail = head;
                while (tail.next != head) {
                    tail = tail.next;
                }
                tail.next = head.next;
                head = tail == head ? null : head.next;
            }
        }
    }
}
