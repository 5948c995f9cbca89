// Stand-in for connectivity_plus's ConnectivityBroadcastReceiver: the event sink the network types go
// to, and the Connectivity it reads them from.
package connectivity;

import messaging.EventSink;

public final class ConnectivityReceiver {
    public final Connectivity connectivity;
    public final EventSink sink;

    public ConnectivityReceiver(Connectivity connectivity, EventSink sink) {
        this.connectivity = connectivity;
        this.sink = sink;
    }
}
