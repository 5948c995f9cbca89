// Stand-in for connectivity_plus's Connectivity: the ConnectivityManager it asks.
package connectivity;

import android.net.ConnectivityManager;

public final class Connectivity {
    public final ConnectivityManager connectivityManager;

    public Connectivity(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
