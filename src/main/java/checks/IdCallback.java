/*
 * Hands the result to the request and then releases its waiters.
 */
package checks;

import device.DeviceRequest;
import ids.IdResult;

/** Delivers the chosen device ids to the request and releases those waiting on its latch. */
public final class IdCallback {
    private final DeviceRequest request;

    public IdCallback(DeviceRequest request, int kind) {
        this.request = request;
    }

    public void invoke(IdResult result) {
        // The result is stored before countDown, so a thread woken by the latch sees it; the field
        // is also volatile.
        request.result = result;
        request.latch.countDown();
    }
}
