// Stand-in for protobuf-javalite's AbstractProtobufList: a message copies the list before adding
// to it unless isMutable.
package proto;

import java.util.AbstractList;

public abstract class MutableListBase extends AbstractList implements RepeatedFieldList {
    public boolean isMutable;
}
