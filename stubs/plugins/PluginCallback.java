// Stand-in for a Flutter plugin callback (type only).
package plugins;

public interface PluginCallback {
}
