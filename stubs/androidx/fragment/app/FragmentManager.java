// Stand-in for AndroidX's FragmentManager: C(tag) is findFragmentByTag over the fragments the
// activity holds.
package androidx.fragment.app;

import java.util.Map;

public final class FragmentManager {
    private final Map<String, Object> fragmentsByTag;

    public FragmentManager(Map<String, Object> fragmentsByTag) {
        this.fragmentsByTag = fragmentsByTag;
    }

    public Object C(String tag) {
        return fragmentsByTag.get(tag);
    }
}
