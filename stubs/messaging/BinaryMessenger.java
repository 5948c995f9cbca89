// Stand-in for the Flutter engine's binary messenger. It keeps the handlers that channels register
// on it, and lets a caller playing the Dart side send a method call on a channel name.
package messaging;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodCallHandler> methodHandlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    /** The Dart side's invokeMethod: a channel without a handler answers not implemented. */
    public void invokeMethod(String channel, MethodCall call, MethodResult result) {
        MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    private final Map<String, MessageHandler> messageHandlers = new HashMap<>();

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            messageHandlers.remove(channel);
        } else {
            messageHandlers.put(channel, handler);
        }
    }

    /** The Dart side's send on a message channel: a channel without a handler replies null. */
    public void send(String channel, Object message, handlers.Reply reply) {
        MessageHandler handler = messageHandlers.get(channel);
        if (handler == null) {
            reply.send(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
