// Stand-in for AndroidX's Fragment: the shared-element callback of its enter transition (null
// unless one is set).
package androidx.fragment.app;

public class Fragment {
    public Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
