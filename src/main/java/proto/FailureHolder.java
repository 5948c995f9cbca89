/*
 * Wraps a non-null throwable. The two shared holders carry stack-free exceptions with codes 0 and
 * 1.
 */
package proto;

import java.util.Objects;

/** Holds the throwable of a failed future. */
public final class FailureHolder {
    public static final FailureHolder FAILURE_FUTURE =
            new FailureHolder(new StackFreeException("Failure occurred while trying to finish a future.", 0));
    public static final FailureHolder NULL_FAILURE_FUTURE =
            new FailureHolder(new StackFreeException("Failure.exception is unexpectedly null.", 1));
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        // requireNonNull throws NullPointerException on null, so exception is never null after
        // construction.
        this.exception = Objects.requireNonNull(exception);
    }
}
