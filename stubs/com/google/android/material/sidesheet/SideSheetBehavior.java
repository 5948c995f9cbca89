// Stand-in for Material's SideSheetBehavior: its drag helper and its state (2 is settling).
package com.google.android.material.sidesheet;

import customview.ViewDragHelper;

public final class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
