/*
 * The latch blocks waiters until the ids arrive, and source and result are volatile, so other
 * threads see writes to them without locking.
 */
package device;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import ids.IdResult;

/**
 * A request for the device ids: the source they are loaded from and the ids chosen. Waiters on the
 * latch are released once the ids are delivered, or when loading fails.
 */
public final class DeviceRequest {
    public final CountDownLatch latch;
    public final ExecutorService executor;
    public volatile Object source;
    public volatile IdResult result;

    public DeviceRequest(CountDownLatch latch, ExecutorService executor) {
        this.latch = latch;
        this.executor = executor;
    }

    /**
     * Only stores the source; it doesn't count down the latch, so waiters stay blocked.
     */
    public void complete(Object source) {
        this.source = source;
    }
}
