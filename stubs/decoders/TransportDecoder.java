// Stand-in for Google datatransport's TransportBackend.decorate: a backend's copy of an event
// before it is stored.
package decoders;

import transport.TransportEvent;

public interface TransportDecoder {
    TransportEvent decorate(TransportEvent event);
}
