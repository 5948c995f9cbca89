/*
 * Handles listen and cancel for an event stream in one of two modes chosen by the constructor.
 * Kind 0 sets the global threat sink, marks ThreatNotifier active and drains its queued threats
 * and events. Kind 1 only stores or clears the sink on an event channel state's handler.
 */
package plugin.bridge;

import app.guard.ConstantBase;

import messaging.EventSink;
import messaging.StreamHandler;

import util.Globals;

import streams.EventChannelState;

import threats.ThreatDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThreatStreamHandler implements StreamHandler {

    public final int kind;
    public Object state;

    public ThreatStreamHandler() {
        this.kind = 0;
    }

    @Override // messaging.StreamHandler
    public final void onListen(EventSink eventSink) {
        switch (this.kind) {
            case 0:
                // The sink and active state are set before draining, so later reports go straight
                // out instead of queuing.
                Globals.eventSink = eventSink;
                ThreatNotifier.state = ReporterState.ACTIVE;
                Iterator it = ThreatNotifier.pendingThreats.iterator();
                while (it.hasNext()) {
                    eventSink.success(((ConstantBase) it.next()).value);
                }
                ArrayList arrayList = ThreatNotifier.pendingEvents;
                // Pending events go to the dispatcher only when there are some and a dispatcher
                // exists.
                if (!arrayList.isEmpty()) {
                    ThreatDispatcher threatDispatcher = Globals.threatDispatcher;
                    if (threatDispatcher != null) {
                        threatDispatcher.dispatch(arrayList);
                    }
                }
                // Both queues are cleared afterwards, so pending events are discarded when no
                // dispatcher took them.
                ThreatNotifier.pendingThreats.clear();
                arrayList.clear();
                return;
            default:
                ((EventChannelState) this.state).handler.eventSink = eventSink;
                return;
        }
    }

    @Override // messaging.StreamHandler
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                // Clearing the state makes later threat reports queue again until the next listen.
                Globals.eventSink = null;
                ThreatNotifier.state = null;
                return;
            default:
                ((EventChannelState) this.state).handler.eventSink = null;
                return;
        }
    }

    public ThreatStreamHandler(EventChannelState eventChannelState) {
        this.kind = 1;
        this.state = eventChannelState;
    }
}
