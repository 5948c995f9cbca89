// Stand-in for FlutterFire's App Check token stream handler: while the Dart side listens, sink is
// where one app's token changes go.
package tokens;

import messaging.EventSink;
import messaging.StreamHandler;
import providers.ProviderConfig;

public final class AppCheckProviderFactory implements StreamHandler {
    public final ProviderConfig appCheck;
    public EventSink sink;

    public AppCheckProviderFactory(ProviderConfig appCheck) {
        this.appCheck = appCheck;
    }

    @Override
    public void onListen(EventSink eventSink) {
        // Registers no App Check listener, unlike FlutterFire's, which adds one here.
        sink = eventSink;
    }

    @Override
    public void onCancel() {
        sink = null;
    }
}
