// Stand-in for AndroidX Fragment's transition entry (F_2): c is its fragment.
package androidx.fragment.app;

public final class F_2 {
    public final Fragment c;

    public F_2(Fragment fragment) {
        this.c = fragment;
    }
}
