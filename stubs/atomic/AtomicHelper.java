// Stand-in for the AtomicHelper of Guava's AbstractFuture: the compare-and-set operations on a
// future's value, listeners and waiters (proto.AtomicHelperCas does them under the future's lock).
package atomic;

import proto.ListenerNode;
import proto.AbstractFuture;
import proto.Waiter;

public abstract class AtomicHelper {
    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(AbstractFuture future, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(AbstractFuture future, Object expected, Object update);

    public abstract boolean casWaiters(AbstractFuture future, Waiter expected, Waiter update);
}
