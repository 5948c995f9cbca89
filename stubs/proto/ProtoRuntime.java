// Stand-in for the statics of Guava's AbstractFuture: the atomic helper in use, and whether
// cancellations record their cause (then Failure keeps no shared instances; here they do not).
package proto;

import atomic.AtomicHelper;

public final class ProtoRuntime {
    public static final boolean USE_FALLBACK = false;
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelperCas();
}
