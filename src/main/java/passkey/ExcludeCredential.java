package passkey;

import java.util.List;

/** A credential listed in excludeCredentials of the creation options. A transport may be null. */
public final class ExcludeCredential {
    private final String type;
    private final String id;
    private final List<String> transports;

    public ExcludeCredential(String type, String id, List<String> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    public final String getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getTransports() {
        return this.transports;
    }
}
