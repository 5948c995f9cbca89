// Stand-in for Guava's ImmutableList: a list whose writes throw (as AbstractList's do); a subclass
// says whether it is a view of part of a larger array.
package proto;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList {
    public abstract boolean isPartialView();
}
