// Stand-in for Play services' OnCompleteListener: told when a task completes.
package app.util;

public interface ResultListener {
    void onComplete(ResultListenerState state);
}
