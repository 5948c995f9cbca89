// Stand-in for AndroidX Core's pending font requests: the callbacks waiting on each request key,
// and the lock that guards them.
package requests;

import collection.CallbackMap;

public final class RequestRegistry {
    public static final Object lock = new Object();
    public static final CallbackMap callbacks = new CallbackMap();

    private RequestRegistry() {
    }
}
