// Stand-in for AndroidX Core's WindowInsetsCompat: its insets by type (impl); bottomInset is the
// system-window bottom inset (system bars and IME).
package viewsupport;

public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(InsetsImpl impl) {
        this.impl = impl;
    }

    public int bottomInset() {
        return impl.getInsets(1 | 2 | 4 | 8).bottom;
    }
}
