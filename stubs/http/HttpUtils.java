// Stand-in for Retrofit's Utils.throwIfFatal: rethrows errors no caller should swallow.
package http;

public final class HttpUtils {
    private HttpUtils() {
    }

    public static void checkFatal(Throwable error) {
        // Unlike Retrofit, ThreadDeath is not rethrown.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
