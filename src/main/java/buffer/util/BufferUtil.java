/*
 * Parses bytes held in a SegmentedBuffer whose segments form a ring starting at head. readLine
 * splits off one line that ends at a known newline index. selectPrefix matches the leading bytes
 * against a SelectOptions trie, reading segment fields directly and never calling skip. It walks
 * segment by segment and treats a return to head as the end of the data.
 */
package buffer.util;

import buffer.BufferSegment;
import buffer.SegmentedBuffer;
import buffer.SelectOptions;

import java.nio.charset.StandardCharsets;

public abstract class BufferUtil {
    /**
     * Lowercase hexadecimal digits as single bytes, so index n holds the digit for the value n,
     * from 0 to 15.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    /** Reads the bytes up to {@code newline} as a string, consuming a "\r\n" or "\n" terminator. */
    public static final String readLine(SegmentedBuffer buffer, long newline) {
        // newline is the index of the '\n', and requiring it to be positive keeps getByte from
        // reading index -1. For "ab\r\n" newline is 3 and byte 2 is '\r', so two bytes are read
        // and two skipped. For "ab\n" two bytes are read and one skipped.
        if (newline > 0L) {
            long index = newline - 1L;
            // '\r' right before the '\n'
            if (buffer.getByte(index) == 13) {
                String line = buffer.readString(index, StandardCharsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, StandardCharsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    /**
     * Walks the options trie over the buffered bytes and returns the index of the matched option,
     * -1 when nothing matches, or -2 when the input ran out and {@code selectTruncated} is set.
     */
    public static final int selectPrefix(SegmentedBuffer buffer, SelectOptions options, boolean selectTruncated) {
        BufferSegment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // Each trie node starts with two ints: a kind, then the option index for the bytes
            // matched so far, or -1. A negative kind -n is followed by n scan bytes and one next
            // step. A kind n of zero or more is followed by n choice bytes, then n next steps.
            int[] trie = options.trie;
            BufferSegment segment = head;
            // Longest option already fully matched; a mismatch returns it, so the result is -1
            // when none has matched.
            int prefixIndex = -1;
            int triePos = 0;
            navigate: while (true) {
                int possiblePrefixPos = triePos + 1;
                int scanOrSelect = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[possiblePrefixPos];
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // Having no segment here means the data ran out at a node boundary, which is the
                // truncated case.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: every byte of a run must match.
                    int trieLimit = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int byteValue = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (byteValue != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == trieLimit;
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Coming back to head means the last byte was used. An unfinished scan
                            // counts as truncated, while a finished one goes on to its next step
                            // with no segment left.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // Select: the byte must equal one of the listed choices.
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    // Next steps sit scanOrSelect slots after their choices: with two choices at p
                    // and p+1, a match at p+1 takes its step from p+3.
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }
                        if (byteValue == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step names the matched option; a negative one is the negated
                // position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer matches nothing, or reports truncation when that was requested.
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
