// Stand-in for the Flutter embedding's MethodChannel.Result: the one reply to a method call.
package messaging;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    /** Ends the call with no value: a void reply. */
    default void complete() {
        success(null);
    }
}
