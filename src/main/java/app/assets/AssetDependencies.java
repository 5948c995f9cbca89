package app.assets;

/**
 * The value a Notifier receives as its result (ProxyFunction kind 0). No member of it is read.
 */
public final class AssetDependencies {
}
