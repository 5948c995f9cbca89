// Stand-in for Material's BottomSheetBehavior under its obfuscated member names: w the top inset,
// v the bottom inset, m the gesture bottom inset; o, p, q pad bottom, left, right with the insets;
// s, t, u set the left, right, top margins from them; I() updates the peek height, counted here.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekUpdates;

    public void I() {
        peekUpdates++;
    }

    /** B is setState: the state the sheet is asked to settle in. */
    public int state;

    /**
     * This only stores the state; Material's also moves the sheet and rejects dragging or
     * settling.
     */
    public void B(int state) {
        this.state = state;
    }
}
