package app.settings;

/** Whether touch exploration is enabled. */
public final class ExcludeCredential {
    public final boolean value;

    public ExcludeCredential(boolean value) {
        this.value = value;
    }
}
