// Stand-in for AppCompat's listener on the action-mode view's fade-out (the work done when it ends).
package compat;

public final class FadeListener {
    public final Object owner;
    public final int kind;

    public FadeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
