/*
 * Node pairing a task with the executor that should run it. EMPTY is a shared node whose task and
 * executor are both null.
 */
package proto;

import java.util.concurrent.Executor;

public final class ListenerNode {
  public static final ListenerNode EMPTY = new ListenerNode();
  public final Runnable execute;
  public final Executor executor;

  /**
   * The only mutable field, which links nodes together after construction.
   */
  public ListenerNode next;

  public ListenerNode() {
    this.execute = null;
    this.executor = null;
  }

  public ListenerNode(Runnable task, Executor executor) {
    this.execute = task;
    this.executor = executor;
  }
}
