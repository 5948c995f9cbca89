// Stand-in for webview_flutter's PigeonInstanceManagerApi: the messenger it sends on, and its codec
// (values pass as Java objects, so it converts nothing).
package webview;

import kotlin.Lazy;
import kotlin.LazyKt;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

public final class InstanceManagerApi {
    public static final Lazy<MessageCodec<Object>> codec = LazyKt.lazy(() -> new MessageCodec<Object>() {
    });
    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
