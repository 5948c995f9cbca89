/*
 * Implements MethodCallHandler for the platform-views channel. owner and kind record which binding
 * created it, and onMethodCall reads neither field.
 */
package app.dispatch2;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

/**
 * The platform-views channel's handler, bound by the channel owner (MultiRoleHandler kind 2). No
 * platform-views handler is set in the project, so, as in the Flutter embedding, a call is left
 * unanswered.
 */
public final class ChannelCallHandler implements MethodCallHandler {
    public final MultiRoleHandler owner;
    public final int kind;

    public ChannelCallHandler(MultiRoleHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
    }
}
