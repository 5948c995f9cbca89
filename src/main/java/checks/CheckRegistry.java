/*
 * Both lists are plain ArrayLists, and all returns the live list itself, so changes made through
 * it show up in checks.
 */
package checks;

import java.util.ArrayList;
import java.util.List;

/** The checks to run and the runners registered once they have run. */
public final class CheckRegistry {
    public final List<Check> checks = new ArrayList<>();
    public final List<CheckRunner> runners = new ArrayList<>();

    public List<Check> all() {
        return checks;
    }
}
