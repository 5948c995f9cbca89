// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig: the config and its metadata loader.
package support;

public final class EmojiFontResult {
    public final Object loader;

    public EmojiFontResult(Object loader) {
        this.loader = loader;
    }
}
