/*
 * A plain mutable holder of setup values: every field is public and starts as null or false.
 */
package setup;

/**
 * The setup's state: its parent state, the check host, the device settings (config), whether the
 * runner is enabled and the registry it is added to.
 */
public final class SetupState {
    public Object parent;
    public Object host;
    public Object config;
    public boolean enabled;
    public Object registry;
}
