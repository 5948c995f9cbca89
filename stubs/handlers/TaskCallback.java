// Stand-in for the task callbacks of a library not identified: a callback of one kind on its target.
package handlers;

public final class TaskCallback implements Runnable {
    public final Object target;
    public final int kind;
    public boolean ran;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
