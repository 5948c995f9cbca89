/*
 * Thread hand-off holder with two untyped fields. result must be written before latch is counted
 * down.
 */
package app.dispatch2;

/**
 * Hands a result from one thread to another: the sender stores result, then counts down latch (a
 * CountDownLatch), so a thread waiting on the latch sees the result.
 */
public final class Notifier {
    public Object result;
    public Object latch;

    /** The value handed over so far (the Android ID, for the device-binding check); null if none. */
    public String currentValue() {
        // A non-String result throws ClassCastException.
        return (String) this.result;
    }
}
