// Stand-in for the AtomicHelper of Guava's AbstractFuture: the compare-and-set operations on a
// future's value, listeners and waiters (proto.AtomicHelperCas does them under the future's lock).
package atomic;

import proto.ListenerNode;
import proto.PublicKeyParam;
import proto.Waiter;

public abstract class AtomicHelper {
    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(PublicKeyParam future, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(PublicKeyParam future, Object expected, Object update);

    public abstract boolean casWaiters(PublicKeyParam future, Waiter expected, Waiter update);
}
