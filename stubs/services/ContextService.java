// Stand-in for a service a dependency-injection library builds from a context and a dependency.
package services;

import android.content.Context;

import components.Dependency;

public final class ContextService {
    public final Context context;
    public final Dependency dependency;

    public ContextService(Context context, Dependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
