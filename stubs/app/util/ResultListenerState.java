// Stand-in for Play services' Task as its completion listeners read it: success, exception, result.
package app.util;

public final class ResultListenerState {
    private final Object result;
    private final Exception exception;

    public ResultListenerState(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // Only the exception counts here; a Play services Task must also be complete and not
        // cancelled.
        return exception == null;
    }

    public Exception exception() {
        return exception;
    }

    public Object result() {
        return result;
    }
}
