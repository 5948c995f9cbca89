// Stand-in for an AndroidX callback interface with a plain and an (int, Object) callback (it looks
// like ProfileInstaller's DiagnosticsCallback); PasskeyHelper implements both as no-ops.
package K0;

public interface d_2 {
    void d();

    void e(int code, Object data);
}
