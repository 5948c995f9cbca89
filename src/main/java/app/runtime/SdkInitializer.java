package app.runtime;

/** Sets up the security SDK; the threat reporter is handed it when created. */
public final class SdkInitializer {
}
