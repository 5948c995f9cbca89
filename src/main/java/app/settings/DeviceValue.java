/*
 * Subclasses supply the value; its Object type leaves casting to the callers.
 */
package app.settings;

/** A value read from the device, as the locator's fields hold it. */
public abstract class DeviceValue {
    public abstract Object getValue();
}
