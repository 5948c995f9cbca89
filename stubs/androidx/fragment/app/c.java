// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController animation effect (c): its
// animation info (c) holds the operation (a), which c(effect) tells that the effect ended; the
// operation is complete once none of its effects is left.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public final class c {
    public final Info c;

    public c(Info info) {
        this.c = info;
        info.a.effects.add(this);
    }

    public static final class Info {
        public final Operation a;

        public Info(Operation operation) {
            this.a = operation;
        }
    }

    public static final class Operation {
        public final Set<Object> effects = new HashSet<>();
        public boolean complete;

        public void c(Object effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                complete = true;
            }
        }
    }
}
