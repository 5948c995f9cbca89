// Stand-in for a FlutterFire plugin's pigeon result that carries no value (success or error).
package app.plugin;

public interface CompletionCallback {
    void success();

    void error(Throwable error);
}
