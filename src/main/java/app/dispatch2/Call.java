/*
 * One untyped holder reused in several roles. Each role uses its own fields and leaves the others
 * null.
 */
package app.dispatch2;

import java.util.concurrent.Callable;

/** A call whose results are read by index (results.CallResultSupplier); a read may throw. */
public class Call {
    public final Callable[] results;

    /**
     * When callers pass an array, the same array is kept, not a copy. Reading an index past its
     * length throws.
     */
    public Call(Callable... results) {
        this.results = results;
    }

    /** As the user's alternative-billing choice: its JSON (a JSONObject) and its products. */
    public Object json;
    public Object products;

    /** As a billing pair (billing.TypedPair): its details and text. */
    public Object details;
    public Object text;

    /** As a call whose callback runs on an executor: the call the callback is told about. */
    public Object request;
}
