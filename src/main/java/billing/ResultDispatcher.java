/*
 * Delivers one completion value to a target fixed at construction, where kind decides both how
 * payload is cast and what receives the value. Kinds 0 to 2 take a BillingResult and process it
 * with a new QuickActionsHandler, convert it to a map sent on the dispatcher's ReplyChannel, or
 * reply with it directly. Kind 3 passes a BillingResponse to a MultiRoleHandler. Any other kind
 * treats payload as a key, takes that key's callback list out of RequestRegistry and calls every
 * callback in it.
 */
package billing;

import H1.f_2;
import app.webview.bridge.PigeonDispatcher;
import callbacks.ResultCallback;
import collection.CallbackMap;
import app.crypto.ResultProcessor;
import app.dispatch2.MultiRoleHandler;
import app.dispatch2.QuickActionsHandler;
import app.dispatch2.ResultConverter;
import app.purchase.ReplySender;
import passkey.ReplyChannel;
import requests.BillingResponse;
import requests.RequestRegistry;

import java.util.ArrayList;
import java.util.Map;

public final class ResultDispatcher implements ResultCallback {
    public final int kind;
    public final Object payload;

    /**
     * Always builds a kind 1 dispatcher, so results are converted to a map before being sent.
     */
    public ResultDispatcher(PigeonDispatcher payload, f_2 marker) {
        this.kind = 1;
        this.payload = payload;
    }

    public ResultDispatcher(Object payload, int flags) {
        this.kind = flags;
        this.payload = payload;
    }

    @Override
    public final void accept(Object billingResultObj) {
        switch (kind) {
            case 0: {
                BillingResult billingResult = (BillingResult) billingResultObj;
                // A fresh handler with two empty lists, 11 and false is made on every call, so
                // nothing carries over between results.
                QuickActionsHandler handler = new QuickActionsHandler(new ArrayList(), new ArrayList(), 11, false);
                ResultProcessor processor = (ResultProcessor) payload;
                processor.process(billingResult, handler);
                break;
            }
            case 1: {
                PigeonDispatcher dispatcher = (PigeonDispatcher) payload;
                BillingResult billingResult = (BillingResult) billingResultObj;
                ReplyChannel replyChannel = (ReplyChannel) dispatcher.target;
                Map mappedResult = ResultConverter.fromBillingResult(billingResult);
                ReplySender.send(mappedResult, replyChannel);
                break;
            }
            case 2: {
                PigeonDispatcher dispatcher = (PigeonDispatcher) payload;
                BillingResult billingResult = (BillingResult) billingResultObj;
                dispatcher.replyResult(billingResult);
                break;
            }
            case 3: {
                BillingResponse response = (BillingResponse) billingResultObj;
                // A null response becomes BillingResponse(-3), so the handler never receives null.
                if (response == null) {
                    response = new BillingResponse(-3);
                }
                MultiRoleHandler handler = (MultiRoleHandler) payload;
                handler.handleResult(response);
                break;
            }
            default: {
                BillingResponse response = (BillingResponse) billingResultObj;
                Object lock = RequestRegistry.lock;
                ArrayList callbacks;
                synchronized (lock) {
                    CallbackMap map = RequestRegistry.callbacks;
                    callbacks = (ArrayList) map.get((String) payload);
                    // With no list under this key the call returns at once; a second result for
                    // the same key therefore does nothing.
                    if (callbacks == null) {
                        return;
                    }
                    // Removing the entry inside the lock means each list is delivered exactly
                    // once, even when two results for the key arrive together.
                    map.remove((String) payload);
                }
                // The waiting callbacks are notified after the lock is released.
                int i = 0;
                // Callbacks run in list order, and each one receives the same response object.
                while (i < callbacks.size()) {
                    ResultCallback cb = (ResultCallback) callbacks.get(i);
                    cb.accept(response);
                    i++;
                }
                break;
            }
        }
    }
}
