/*
 * Implements the compare-and-swap operations of atomic.AtomicHelper with monitor locks on the
 * future itself. All three CAS methods lock the same handler, so for one future they run one at a
 * time.
 */
package proto;

/** {@link atomic.AtomicHelper} based on {@code synchronized} blocks. */
public final class AtomicHelperCas extends atomic.AtomicHelper {

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(AbstractFuture handler, ListenerNode expected, ListenerNode update) {
        // Compares by reference, not equals: an equal but distinct node does not match, and the
        // method returns false with nothing changed.
        synchronized (handler) {
            if (handler.listeners != expected) {
                return false;
            }
            handler.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean casValue(AbstractFuture handler, Object expected, Object update) {
        synchronized (handler) {
            if (handler.value != expected) {
                return false;
            }
            handler.value = update;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AbstractFuture handler, Waiter expected, Waiter update) {
        synchronized (handler) {
            if (handler.waiters != expected) {
                return false;
            }
            handler.waiters = update;
        }
        return true;
    }
}
