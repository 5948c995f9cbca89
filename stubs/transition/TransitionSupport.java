// Stand-in for AndroidX Fragment's FragmentTransitionImpl (the platform transitions' support).
package transition;

public class TransitionSupport {
}
