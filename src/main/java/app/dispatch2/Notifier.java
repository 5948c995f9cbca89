package app.dispatch2;

/**
 * Hands a result from one thread to another: the sender stores result, then counts down latch (a
 * CountDownLatch), so a thread waiting on the latch sees the result.
 */
public final class Notifier {
    public Object result;
    public Object latch;
}
