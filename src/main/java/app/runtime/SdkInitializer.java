package app.runtime;

import app.crypto.ComponentRegistry;

/** Sets up the security SDK; the threat reporter is handed it when created. */
public final class SdkInitializer {
    /** The checks it runs. */
    public ComponentRegistry pipeline;
}
