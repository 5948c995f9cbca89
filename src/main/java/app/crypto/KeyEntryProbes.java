/*
 * Both probes may throw ServiceException instead of answering.
 */
package app.crypto;

/** The two probes of a key store entry. */
public interface KeyEntryProbes {
    boolean isInsideSecureHardware() throws ServiceException;

    boolean isKeyPresent() throws ServiceException;
}
