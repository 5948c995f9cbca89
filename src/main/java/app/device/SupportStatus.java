/*
 * NOT_SUPPORTED is its only constant.
 */
package app.device;

/** Whether the device supports a feature. */
public enum SupportStatus {
    NOT_SUPPORTED
}
