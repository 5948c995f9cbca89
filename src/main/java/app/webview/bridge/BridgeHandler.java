/*
 * One class serves several roles, told apart by kind and by a target typed as Object. Because it
 * extends FontRequestCallback, it can also be passed wherever a font callback is expected.
 */
package app.webview.bridge;

import androidx.core.provider.FontsContractCompat;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

/**
 * One object a role hands to the channel owner (MultiRoleHandler): the text-input channel's handler
 * (kind 3), the key-event channel's owner whose target is the channel (a MessageSender), or a font
 * request's callback.
 */
public class BridgeHandler extends FontsContractCompat.FontRequestCallback implements MethodCallHandler {
    /**
     * What this holds depends on kind, so users must check kind before casting it.
     */
    public final Object target;
    public final int kind;

    /**
     * Neither field changes after construction.
     */
    public BridgeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** No text-input handler is set, so, as in the Flutter embedding, a call is left unanswered. */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
    }
}
