/*
 * Records how a future ended: the throwable it failed with, if any, and whether it was cancelled.
 * The static initializer builds the two shared instances only when ProtoRuntime.USE_FALLBACK is
 * false.
 */
package proto;

public final class Failure {

    /** Null when {@link ProtoRuntime#USE_FALLBACK} is true. */
    public static Failure FALLBACK_FAILURE;

    /** Null when {@link ProtoRuntime#USE_FALLBACK} is true. */
    public static Failure FALLBACK_CANCELLED;
    public final Throwable exception;
    public final boolean wasCancelled;

    static {
        if (ProtoRuntime.USE_FALLBACK) {
            FALLBACK_CANCELLED = null;
            FALLBACK_FAILURE = null;
        } else {
            // Both shared instances carry a null exception and differ only in wasCancelled, so
            // readers must not assume exception is set.
            FALLBACK_FAILURE = new Failure(null, false);
            FALLBACK_CANCELLED = new Failure(null, true);
        }
    }

    public Failure(Throwable exception, boolean wasCancelled) {
        this.wasCancelled = wasCancelled;
        this.exception = exception;
    }
}
