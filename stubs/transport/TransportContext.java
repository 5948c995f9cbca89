// Stand-in for Google datatransport's TransportContext: the backend name events go to.
package transport;

public final class TransportContext {
    public final String name;

    public TransportContext(String name) {
        this.name = name;
    }
}
