// Stand-in for AndroidX WorkManager's WorkSpecDao: the work specs by id.
package model;

import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecDao {
    private final ConcurrentHashMap<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public void insertWorkSpec(WorkSpec spec) {
        specs.put(spec.id, spec);
    }

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
