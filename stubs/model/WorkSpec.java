// Stand-in for AndroidX WorkManager's WorkSpec: a work's id and the names of the constraints it needs.
package model;

import java.util.Set;

public final class WorkSpec {
    public final String id;
    public final Set<String> constraints;

    public WorkSpec(String id, Set<String> constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
