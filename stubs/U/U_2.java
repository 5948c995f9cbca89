// Stand-in for AndroidX Core's ViewCompat: a is its static WeakHashMap of views.
package U;

import java.util.WeakHashMap;

public final class U_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
