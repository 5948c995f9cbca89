// Stand-in for the executor a font request's callback runs on.
package exec;

public interface CallbackExecutor {
    void execute(Runnable runnable);
}
