// Stand-in for the Flutter embedding's MethodChannel: b(handler) is setMethodCallHandler.
package B5;

import messaging.BinaryMessenger;
import messaging.MethodCallHandler;

public final class q_2 {
    private final BinaryMessenger messenger;
    private final String name;

    public q_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
