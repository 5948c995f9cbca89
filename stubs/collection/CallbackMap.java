// Stand-in for AndroidX Collection's SimpleArrayMap as the pending font requests use it: the list of
// callbacks by request key.
package collection;

import java.util.HashMap;

public final class CallbackMap extends HashMap<String, Object> {
}
