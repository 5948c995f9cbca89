// Stand-in for a FlutterFire plugin's pigeon result that carries a value (success or error).
package app.plugin;

public interface ResultCallback {
    void success(Object result);

    void error(Throwable error);
}
