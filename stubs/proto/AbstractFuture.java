// Stand-in for Guava's AbstractFuture, the future that CompletionRunnable completes from another:
// its value, listeners and waiters change through ProtoRuntime.ATOMIC_HELPER.
package proto;

import java.util.concurrent.locks.LockSupport;

public class AbstractFuture {
    volatile Object value;
    volatile ListenerNode listeners;
    volatile Waiter waiters;

    /** The value of a completed future, as the futures set from it take it. */
    static Object getFutureValue(AbstractFuture future) {
        return future.value;
    }

    /** Wakes the threads waiting on the future, then runs its listeners in the order they came. */
    static void complete(AbstractFuture future) {
        Waiter waiter;
        do {
            waiter = future.waiters;
        } while (!ProtoRuntime.ATOMIC_HELPER.casWaiters(future, waiter, null));
        for (; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                ProtoRuntime.ATOMIC_HELPER.setThread(waiter, null);
                LockSupport.unpark(thread);
            }
        }
        ListenerNode listener;
        do {
            listener = future.listeners;
        } while (!ProtoRuntime.ATOMIC_HELPER.casListeners(future, listener, ListenerNode.EMPTY));
        ListenerNode reversed = null;
        while (listener != null) {
            ListenerNode next = listener.next;
            listener.next = reversed;
            reversed = listener;
            listener = next;
        }
        // Guava also calls afterDone and logs an executor's RuntimeException; this stub does
        // neither, so a throwing executor stops the later listeners.
        for (; reversed != null; reversed = reversed.next) {
            reversed.executor.execute(reversed.execute);
        }
    }
}
