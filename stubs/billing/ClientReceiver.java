// Stand-in for Play billing's broadcast receiver of a client context; the flag tells its two
// receivers apart. Nothing registers them here, so it only keeps what it is built with.
package billing;

public final class ClientReceiver {
    public final ClientContext owner;
    public final boolean flag;

    public ClientReceiver(ClientContext owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }
}
