// Stand-in for protobuf-javalite's ProtobufArrayList: an array-backed list of a repeated field; EMPTY
// is the shared, not mutable, empty list that the fields start from.
package proto;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectArrayList extends MutableListBase {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    private ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        this.elements = elements;
        this.size = size;
        this.isMutable = isMutable;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, size);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * add and remove never check isMutable, so even EMPTY can be changed; protobuf-javalite's
     * ProtobufArrayList throws UnsupportedOperationException there when the list is not mutable.
     */
    @Override
    public void add(int index, Object element) {
        Objects.checkIndex(index, size + 1);
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(size * 3 / 2 + 1, 10));
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        Objects.checkIndex(index, size);
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        modCount++;
        return removed;
    }

    @Override
    public RepeatedFieldList mutableCopyWithCapacity(int capacity) {
        return new ObjectArrayList(Arrays.copyOf(elements, Math.max(capacity, size)), size, true);
    }
}
