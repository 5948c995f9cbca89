/*
 * Static helper that puts a single reply value into the list shape pigeon's Dart side decodes.
 */
package app.crypto;

import java.util.Collections;
import java.util.List;

/** Pigeon's reply shapes: a result goes to the Dart side as the one-element list [result]. */
public final class CallResults {
    private CallResults() {
    }

    /**
     * The returned list cannot be modified; a null result gives the list [null].
     */
    public static List<Object> wrapResult(Object result) {
        return Collections.singletonList(result);
    }
}
