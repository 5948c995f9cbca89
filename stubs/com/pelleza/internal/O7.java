// Stand-in for a link SDK class (renamed com.pelleza): records the strings its companion hands it.
package com.pelleza.internal;

import java.util.ArrayList;
import java.util.List;

public final class O7 {
    public static final Companion g = new Companion();
    public final List<String> received = new ArrayList<>();

    public static final class Companion {
        public void a(O7 target, String value) {
            target.received.add(value);
        }
    }
}
