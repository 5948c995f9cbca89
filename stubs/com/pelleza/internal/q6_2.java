// Stand-in for a link SDK class (renamed com.pelleza): records the s6_2 values handed to it.
package com.pelleza.internal;

import java.util.ArrayList;
import java.util.List;

public final class q6_2 {
    public final List<s6_2> received = new ArrayList<>();

    public static void a(q6_2 target, s6_2 value) {
        target.received.add(value);
    }
}
