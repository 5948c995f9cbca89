// Stand-in for Google datatransport's TransportBackend (only its decorate is used).
package backends;

import decoders.TransportDecoder;

public interface TransportBackend extends TransportDecoder {
}
