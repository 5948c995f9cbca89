/*
 * Checks line reading and prefix selection over buffers whose bytes are split across linked
 * segments. The buffer helper builds the segment chain by hand, and each test then calls
 * BufferUtil on it, so a line or an option can straddle a segment boundary.
 */
package buffer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import buffer.BufferSegment;
import buffer.SegmentedBuffer;
import buffer.SelectOptions;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Okio-style line reading and option selection over segmented buffers. */
@RunWith(RobolectricTestRunner.class)
public class BufferUtilTest {
    /** Options "ab" (0) and "ac" (1): scan 'a', then select 'b' or 'c'. */
    static final SelectOptions OPTIONS = new SelectOptions(new int[] {-1, -1, 'a', -4, 2, -1, 'b', 'c', 0, 1});

    /**
     * Links the segments in order, with the last one's next pointing back at the head. A single
     * segment gets no next, and with no strings nothing is linked at all.
     */
    static SegmentedBuffer buffer(String... segments) {
        SegmentedBuffer buffer = new SegmentedBuffer();
        BufferSegment tail = null;
        for (String text : segments) {
            BufferSegment segment = new BufferSegment(text.getBytes(StandardCharsets.UTF_8));
            if (tail == null) {
                buffer.head = segment;
            } else {
                tail.next = segment;
                segment.next = buffer.head;
            }
            tail = segment;
        }
        return buffer;
    }

    @Test
    public void readLineConsumesEitherTerminator() {
        // The second argument is the offset of the '\n' in the unread bytes. It is 3 in "ab\r\n",
        // whose '\r' is dropped too, then 2 in "cd\n", then 0 for the last empty line, which
        // leaves the buffer empty.
        SegmentedBuffer buffer = buffer("ab\r", "\ncd\n\n");
        assertEquals("ab", BufferUtil.readLine(buffer, 3));
        assertEquals("cd", BufferUtil.readLine(buffer, 2));
        assertEquals("", BufferUtil.readLine(buffer, 0));
        assertNull(buffer.head);
    }

    @Test
    public void selectPrefixMatchesMissesOrRunsOut() {
        // Bytes after a match ("acx") are left alone, and a split "a","b" still matches. A
        // mismatch gives -1. Running out mid-option gives -1 unless the flag is true, which gives
        // -2.
        assertEquals(0, BufferUtil.selectPrefix(buffer("ab"), OPTIONS, false));
        assertEquals(1, BufferUtil.selectPrefix(buffer("acx"), OPTIONS, false));
        assertEquals(0, BufferUtil.selectPrefix(buffer("a", "b"), OPTIONS, false));
        assertEquals(-1, BufferUtil.selectPrefix(buffer("ad"), OPTIONS, true));
        assertEquals(-1, BufferUtil.selectPrefix(buffer("b"), OPTIONS, true));
        assertEquals(-1, BufferUtil.selectPrefix(buffer("a"), OPTIONS, false));
        assertEquals(-2, BufferUtil.selectPrefix(buffer("a"), OPTIONS, true));
        assertEquals(-1, BufferUtil.selectPrefix(buffer(), OPTIONS, false));
        assertEquals(-2, BufferUtil.selectPrefix(buffer(), OPTIONS, true));
    }
}
