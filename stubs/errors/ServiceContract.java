// Stand-in for an AndroidX Credentials credential exception whose message may be null.
package errors;

public final class ServiceContract extends Exception {
    public ServiceContract(String message) {
        super(message);
    }
}
