// Stand-in for the Flutter embedding's MethodChannel in its four-argument form (messenger, name,
// codec, task queue): setHandler is setMethodCallHandler. Values pass as Java objects, so the codec
// converts nothing.
package channels;

import messaging.BinaryMessenger;
import messaging.MethodCallHandler;

public final class Channel {
    private final BinaryMessenger messenger;
    private final String name;

    /**
     * The codec and taskQueue are ignored here, unlike Flutter's MethodChannel.
     */
    public Channel(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
