// Stand-in for a Play services API client: the connected service is the proxy it was made with.
package gmsclient;

import android.os.IInterface;

public final class ServiceClient extends com.google.android.gms.common.internal.a_2 {
    private final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public IInterface p() {
        return service;
    }
}
