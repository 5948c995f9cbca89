/*
 * Keeps an owner and a kind, answers no method calls, and collects dispatched events, in order, in
 * its events list.
 */
package threats;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

/**
 * A service the locator holds, and the handler its owner installs: the localization channel's
 * (kind 1), which leaves a call unanswered as no localization handler is set, or a check context's
 * (kind 5).
 */
public class ThreatDispatcher implements MethodCallHandler {
    public final Object owner;
    public final int kind;

    public ThreatDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
    }

    /** The execution-state events handed on to this handler, in order. */
    public final java.util.ArrayList<Object> events = new java.util.ArrayList<>();

    public void dispatch(java.util.ArrayList<?> pending) {
        // Appends all pending events in their order. The pending list itself is not cleared, and
        // an empty list adds nothing.
        events.addAll(pending);
    }
}
