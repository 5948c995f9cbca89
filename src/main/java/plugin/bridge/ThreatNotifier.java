/*
 * Sends threat reports to the event sink once a listener is active, and until then queues them
 * without duplicates in arrival order.
 */
package plugin.bridge;

import app.guard.ConstantBase;

import messaging.EventSink;

import util.Globals;

import config.ThreatBroadcaster;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ThreatNotifier {

    /**
     * Null until a stream listener is active; while null, reports are queued instead of sent.
     */
    public static ReporterState state;

    /**
     * Keeps threats in first-reported order and ignores repeats until a listener drains the set.
     */
    public static final LinkedHashSet pendingThreats;
    public static final ArrayList pendingEvents;
    public static final ThreatBroadcaster broadcaster;

    static {
        ThreatNotifier notifier = new ThreatNotifier();
        pendingThreats = new LinkedHashSet<>();
        pendingEvents = new ArrayList<>();
        broadcaster = new ThreatBroadcaster(notifier, notifier);
    }

    /**
     * When a listener is active but no sink is set, the threat is dropped rather than queued.
     */
    public static void reportThreat(ConstantBase constantBase) {
        if (state != null) {
            Intrinsics.checkNotNullParameter(constantBase, "threatType");
            EventSink eventSink = Globals.eventSink;
            if (eventSink != null) {
                eventSink.success(constantBase.value);
                return;
            }
            return;
        }
        pendingThreats.add(constantBase);
    }
}
