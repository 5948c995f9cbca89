// Stand-in for a client's context (type only).
package client;

public final class ClientContext {
}
