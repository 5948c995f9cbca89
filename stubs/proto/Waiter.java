// Stand-in for the Waiter of Guava's AbstractFuture: a thread parked on a future, in a linked stack.
package proto;

public final class Waiter {
    volatile Thread thread;
    volatile Waiter next;
}
