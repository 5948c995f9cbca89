// Stand-in for a client's options (type only).
package options;

public final class ClientOptions {
}
