// Stand-in for a deferred task holder of a library not identified: the runnable still to run.
package deferred;

public final class RunnableHolder {
    public Runnable pending;
}
