// Stand-in for webview_flutter's pigeon proxy-API registrar: the messenger, the instance manager
// and the codec the proxy APIs share. Values pass as Java objects, so the codec converts nothing.
package webview;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

public final class ProxyApiRegistrar {
    public final BinaryMessenger messenger;
    public final InstanceManager instances = new InstanceManager();
    private final MessageCodec codec = new MessageCodec() {
    };

    public ProxyApiRegistrar(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public MessageCodec codec() {
        return codec;
    }
}
