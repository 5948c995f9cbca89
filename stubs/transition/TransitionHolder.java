// Stand-in for AndroidX Fragment's FragmentTransition: SUPPORT is its platform implementation.
package transition;

public final class TransitionHolder {
    public static final TransitionSupport SUPPORT = new TransitionSupport();

    private TransitionHolder() {
    }
}
