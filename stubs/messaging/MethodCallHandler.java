// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
package messaging;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
