package app.quickactions;

import B5.m;

import O4.x_2;

import Y5.l;

import proto.v0_2;

import app.dispatch2.QuickActionsHandler;

import app.webview.bridge.SecurityInit;

public final class QuickActionsApi {
    public static final QuickActionsApi INSTANCE = new QuickActionsApi();
    public static final l codec$delegate = v0_2.Q(CodecFactory.QUICK_ACTIONS_ANDROID_API_CODEC);

    /**
     * Binds three channels with one codec from codec$delegate. The channel names must match the
     * Flutter side exactly.
     */
    public static void setUp(B5.f_2 binaryMessenger, QuickActionsHandler quickActionsHandler) {
        m6.j_2.e(binaryMessenger, "binaryMessenger");
        l lazy = codec$delegate;
        x_2 getLaunchActionSender = new x_2(binaryMessenger, SecurityInit.channelName("dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.getLaunchAction", ""), (m) lazy.getValue(), null);
        // A null handler still builds each channel and passes null to it in place of a message
        // handler.
        if (quickActionsHandler != null) {
            getLaunchActionSender.m(new QuickActionsMessageHandler(quickActionsHandler, 0));
        } else {
            getLaunchActionSender.m(null);
        }
        x_2 setShortcutItemsSender = new x_2(binaryMessenger, SecurityInit.channelName("dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.setShortcutItems", ""), (m) lazy.getValue(), null);
        if (quickActionsHandler != null) {
            setShortcutItemsSender.m(new QuickActionsMessageHandler(quickActionsHandler, 1));
        } else {
            setShortcutItemsSender.m(null);
        }
        x_2 clearShortcutItemsSender = new x_2(binaryMessenger, SecurityInit.channelName("dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.clearShortcutItems", ""), (m) lazy.getValue(), null);
        if (quickActionsHandler != null) {
            clearShortcutItemsSender.m(new QuickActionsMessageHandler(quickActionsHandler, 2));
            // Returning here keeps a non-null handler from being replaced by the null registration
            // below.
            return;
        }
        clearShortcutItemsSender.m(null);
    }
}
