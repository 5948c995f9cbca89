// Stand-in for Google datatransport's DefaultScheduler: its logger, the backends by name, and the
// executor that runs the critical section. Nothing is uploaded: persisted events are recorded.
package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import backends.TransportBackend;
import executors.SynchronizationGuard;
import transport.TransportContext;
import transport.TransportEvent;

public final class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final SynchronizationGuard executor = new SynchronizationGuard();
    public final List<TransportEvent> persisted = new ArrayList<>();

    /** The event store's persist. */
    public void persist(TransportContext context, TransportEvent event) {
        persisted.add(event);
    }
}
