package app.crypto;

/** The two probes of a key store entry. */
public interface DeviceChecks {
    boolean isDebuggable() throws ServiceException;

    boolean isTampered() throws ServiceException;
}
