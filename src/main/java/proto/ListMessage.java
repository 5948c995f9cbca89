/*
 * Message with one repeated field, described with ProtoRecord.class, and a default instance
 * registered at class load. addAllItems appends a batch to that list in place. It swaps in a
 * mutable copy if the current list is not mutable, grows storage for the whole batch, then adds
 * each element. If it meets a null, it removes the elements this call added and throws.
 * dynamicMethod returns the default, new instances, builders and the field layout by request
 * number.
 */
package proto;

import checks.EnumChecks;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListMessage extends ProtoBase {
    private static final ListMessage DEFAULT_INSTANCE;

    static {
        final ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        registerDefaultInstance(ListMessage.class, listMessage);
    }

    /**
     * Starts as the shared ObjectArrayList.EMPTY, so adding to it in place would touch every
     * message holding it; addAllItems checks isMutable before any write.
     */
    private RepeatedFieldList items = ObjectArrayList.EMPTY;

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Mutates listMessage directly. A null element aborts the call with NullPointerException after
     * the elements added so far are removed again.
     */
    public static void addAllItems(final ListMessage listMessage, final ArrayList arrayList) {
        RepeatedFieldList items = listMessage.items;
        // A non-mutable list is replaced by a copy whose capacity is twice its size; for an empty
        // list that is 0, and the growth step below covers it.
        if (!((MutableListBase) items).isMutable) {
            final int size = items.size();
            final RepeatedFieldList withCapacity = items.mutableCopyWithCapacity(size + size);
            listMessage.items = withCapacity;
            items = withCapacity;
        }
        final List list = (List) items;
        final Charset charset = StandardCharsets.UTF_8;
        final int size2 = arrayList.size();
        // Reserve room for the whole batch first, so the adds below do not resize one element at a
        // time.
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + size2);
        } else if (list instanceof ObjectArrayList) {
            final ObjectArrayList objectArrayList = (ObjectArrayList) list;
            final int n = ((ObjectArrayList) list).size;
            final int elements = n + size2;
            // An empty array jumps straight to max(needed, 10). Otherwise capacity grows by half
            // plus one until it fits: 10 slots needing 20 go 10, 16, 25, and the array is copied
            // to length 25.
            if (elements > objectArrayList.elements.length) {
                if (objectArrayList.elements.length == 0) {
                    objectArrayList.elements = new Object[Math.max(elements, 10)];
                } else {
                    int length;
                    for (length = objectArrayList.elements.length; length < elements; length = Math.max((length * 3 / 2) + 1, 10)) {
                    }
                    objectArrayList.elements = Arrays.copyOf(objectArrayList.elements, length);
                }
            }
        }
        // Size before the batch; every index at or after it belongs to this call and is what a
        // rollback removes.
        final int size3 = list.size();
        for (int size4 = arrayList.size(), i = 0; i < size4; ++i) {
            final Object value = arrayList.get(i);
            if (value == null) {
                // list.size() - size3 counts the elements this call has already added, so the
                // message reports the null's position within arrayList.
                final String formatRangeMessage = EnumChecks
                        .formatIndexMessage(list.size() - size3, "Element at index ", " is null.");
                int n2 = list.size();
                // Roll back the elements added so far before failing.
                while (--n2 >= size3) {
                    list.remove(n2);
                }
                throw new NullPointerException(formatRangeMessage);
            }
            list.add(value);
        }
    }

    /**
     * The request number is shifted down by one. 1 gives the byte 1, 3 the layout, 4 a new
     * message, 5 a builder over the default, and 6 the default itself. 2 and any other value reach
     * throw null, which raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(
                        ListMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ProtoRecord.class});
            case 3:
                return new ListMessage();
            case 4:
                return new ProtoBuilder((ListMessage) ListMessage.DEFAULT_INSTANCE);
            case 5:
                return ListMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
