/*
 * Read-only list view over part of a backing array, sized by length; it always reports itself as a
 * partial view.
 */
package proto;

import java.util.Objects;

public final class RegularImmutableArrayList extends ImmutableListBase {
  public final transient int offset;
  public final transient int length;
  public final transient Object[] array;

  public RegularImmutableArrayList(Object[] objArr, int offset, int length) {
    this.offset = offset;
    this.length = length;
    // The array is stored as given, so later writes to it show through the list.
    this.array = objArr;
  }

  @Override
  public final Object get(int index) {
    Objects.checkIndex(index, length);
    // Elements sit in every second slot from offset, so index 2 with offset 1 reads array[5].
    // checkIndex bounds only index, and a null slot throws NullPointerException.
    Object obj = array[index + index + offset];
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final int size() {
    return length;
  }
}
