/*
 * Answers the messages of one quick-actions channel, with the kind fixed when the handler is
 * built. Kinds 0 and 2 reply at once with a one-element list holding the host's result. Kind 1
 * passes the reply on, so the host answers it itself. Every kind other than 0 and 1, such as 5,
 * takes the default case and clears the items.
 */
package app.quickactions;

import app.dispatch2.QuickActionsHandler;

import handlers.Reply;

import java.util.Collections;
import java.util.List;

import messaging.MessageHandler;

/**
 * The handler of one quick actions channel: kind 0 getLaunchAction, 1 setShortcutItems, 2
 * clearShortcutItems. Each calls the host handler; a reply is a list holding the result.
 */
public final class QuickActionsMessageHandler implements MessageHandler {
    public final QuickActionsHandler handler;
    public final int kind;

    public QuickActionsMessageHandler(QuickActionsHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onMessage(Object message, Reply reply) {
        switch (kind) {
            case 0:
                reply.send(Collections.singletonList(handler.getLaunchAction()));
                return;
            case 1:
                // The message is [items]; the host replies once the items are set.
                handler.setShortcutItems((List) ((List) message).get(0), reply);
                return;
            default:
                handler.clearShortcutItems();
                // The list holds a single null, so the caller still gets a reply to a call that
                // has no value.
                reply.send(Collections.singletonList(null));
                return;
        }
    }
}
