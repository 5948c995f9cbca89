// Stand-in for AndroidX Lifecycle's CreationExtras: the extras a ViewModel is created with.
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map map = new LinkedHashMap();
}
