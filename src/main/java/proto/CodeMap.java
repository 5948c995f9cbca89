package proto;

import java.util.HashMap;

/** The billing response codes by value. */
public final class CodeMap extends HashMap<Integer, ResponseCode> {
}
