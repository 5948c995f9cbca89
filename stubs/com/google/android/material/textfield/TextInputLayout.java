// Stand-in for Material's TextInputLayout: d is its input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class TextInputLayout extends LinearLayout {
    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        d = new FrameLayout(context);
        addView(d);
    }
}
