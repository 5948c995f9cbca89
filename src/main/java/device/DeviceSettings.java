package device;

/** The device settings a check runner is set up with. */
public final class DeviceSettings {
}
