// Stand-in for AndroidX Core's WindowInsetsCompat.Impl: the insets of each type (a bit, as in
// WindowInsetsCompat.Type); getInsets(mask) is the largest inset on each side over the mask's types.
package viewsupport;

import java.util.HashMap;
import java.util.Map;

import geometry.EdgeInsets;

public final class InsetsImpl {
    public final Map<Integer, EdgeInsets> byType = new HashMap<>();

    public EdgeInsets getInsets(int typeMask) {
        EdgeInsets result = new EdgeInsets(0, 0, 0, 0);
        for (Map.Entry<Integer, EdgeInsets> entry : byType.entrySet()) {
            if ((entry.getKey() & typeMask) != 0) {
                EdgeInsets insets = entry.getValue();
                result = new EdgeInsets(Math.max(result.left, insets.left), Math.max(result.top, insets.top), Math.max(result.right, insets.right), Math.max(result.bottom, insets.bottom));
            }
        }
        return result;
    }
}
