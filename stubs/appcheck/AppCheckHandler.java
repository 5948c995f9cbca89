// Stand-in for FlutterFire's App Check plugin: its messenger and the stream handlers of its token
// channels; parseConfig is its getAppCheck(arguments), which throws for an app that doesn't exist.
package appcheck;

import apps.AppInstance;

import java.util.HashMap;
import java.util.Map;

import messaging.BinaryMessenger;
import messaging.EventChannel;
import messaging.StreamHandler;
import providers.ProviderConfig;

public final class AppCheckHandler {
    public final BinaryMessenger messenger;
    public final Map<EventChannel, StreamHandler> streamHandlers = new HashMap<>();

    public AppCheckHandler(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public static ProviderConfig parseConfig(Map arguments) {
        return new ProviderConfig(AppInstance.getInstance((String) arguments.get("appName")));
    }
}
