// Stand-in for OkHttp's RealConnection: e is its TLS handshake (null until TLS is set up), whose
// a() gives the peer's certificates.
package S6;

import java.security.cert.Certificate;
import java.util.List;

public final class k_2 {
    public Handshake e;

    /** Stand-in for OkHttp's Handshake. */
    public static final class Handshake {
        private final List<Certificate> peerCertificates;

        public Handshake(List<Certificate> peerCertificates) {
            this.peerCertificates = peerCertificates;
        }

        public List<Certificate> a() {
            return peerCertificates;
        }
    }
}
