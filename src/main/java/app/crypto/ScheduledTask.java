/*
 * Runnable that hands one transport event and its context to TransportRuntime.persist when run.
 * All fields are fixed at construction, so the task can be queued and run later.
 */
package app.crypto;

import scheduling.TransportRuntime;
import transport.TransportContext;
import transport.TransportEvent;

/** A transport scheduler's critical section (kind 3): stores the event for its context. */
public final class ScheduledTask implements Runnable {
    public final TransportRuntime runtime;
    public final TransportContext context;
    public final TransportEvent event;
    public final int kind;

    public ScheduledTask(TransportRuntime runtime, TransportContext context, TransportEvent event, int kind) {
        this.runtime = runtime;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only runtime, context and event are read; kind does not change what run does.
        runtime.persist(context, event);
    }
}
