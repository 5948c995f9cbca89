/*
 * A random-access list that can make a mutable copy of itself with a given capacity.
 */
package proto;

import java.util.List;
import java.util.RandomAccess;

public interface RepeatedFieldList extends List, RandomAccess {
    RepeatedFieldList mutableCopyWithCapacity(int capacity);
}
