// Stand-in for Firebase's FirebaseAppCheck: the App Check of one Firebase app.
package providers;

import apps.AppInstance;

public final class ProviderConfig {
    public final AppInstance app;

    public ProviderConfig(AppInstance app) {
        this.app = app;
    }
}
