/*
 * Binds a quick-actions handler to three named message channels on a BinaryMessenger: get launch
 * action, set shortcut items and clear shortcut items. setUp builds one MessageSender per channel,
 * and all three share the codec from a single Lazy. Each sender gets a QuickActionsMessageHandler
 * whose kind, 0, 1 or 2, matches its channel. With a null handler, null is passed to each sender
 * instead.
 */
package app.quickactions;

import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.MessageSender;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.QuickActionsHandler;

public final class QuickActionsApi {
    public static final QuickActionsApi INSTANCE = new QuickActionsApi();
    /**
     * Built on the first getValue inside setUp and reused afterwards, so all three senders, and
     * every later setUp call, share one codec instance.
     */
    public static final Lazy codec$delegate = LazyKt.lazy(CodecFactory.QUICK_ACTIONS_ANDROID_API_CODEC);

    public static void setUp(BinaryMessenger binaryMessenger, QuickActionsHandler quickActionsHandler) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Lazy lazy = codec$delegate;
        MessageSender getLaunchActionSender = new MessageSender(binaryMessenger, "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.getLaunchAction", (MessageCodec) lazy.getValue(), null);
        if (quickActionsHandler != null) {
            getLaunchActionSender.m(new QuickActionsMessageHandler(quickActionsHandler, 0));
        } else {
            getLaunchActionSender.m(null);
        }
        MessageSender setShortcutItemsSender = new MessageSender(binaryMessenger, "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.setShortcutItems", (MessageCodec) lazy.getValue(), null);
        if (quickActionsHandler != null) {
            setShortcutItemsSender.m(new QuickActionsMessageHandler(quickActionsHandler, 1));
        } else {
            setShortcutItemsSender.m(null);
        }
        MessageSender clearShortcutItemsSender = new MessageSender(binaryMessenger, "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.clearShortcutItems", (MessageCodec) lazy.getValue(), null);
        if (quickActionsHandler != null) {
            clearShortcutItemsSender.m(new QuickActionsMessageHandler(quickActionsHandler, 2));
            return;
        }
        clearShortcutItemsSender.m(null);
    }
}
