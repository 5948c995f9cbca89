// Stand-in for the Flutter embedding's FlutterPlugin.FlutterPluginBinding (type only).
package plugins;

public final class PluginBinding {
}
