package proto;

import java.util.List;
import java.util.RandomAccess;

public interface MutableIntList extends List, RandomAccess {
    MutableIntList mutableCopyWithCapacity(int i);
}
