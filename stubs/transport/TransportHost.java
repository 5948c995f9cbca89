// Stand-in for Google datatransport's TransportRuntime, with the factory and transports it hands
// out. No backend is reached: each transport records the events sent on it.
package transport;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import destinations.Destinations;
import encoding.PayloadEncoding;

public final class TransportHost {
    private static TransportHost instance;
    public final Context context;

    private TransportHost(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        // Not synchronized, unlike TransportRuntime's initialize.
        if (instance == null) {
            instance = new TransportHost(context.getApplicationContext());
        }
    }

    public static TransportHost getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(Destinations destination) {
        // The destination is ignored; every factory here is alike.
        return new Factory();
    }

    public static final class Factory {
        public Transport getTransport(String name, PayloadEncoding encoding, h2.e_2 transformer) {
            // Encoding and transformer go unused here, unlike the real transports.
            return new Transport(name);
        }
    }

    public static final class Transport {
        public final String name;
        public final List<Object> sent = new ArrayList<>();

        Transport(String name) {
            this.name = name;
        }

        public void send(Object event) {
            sent.add(event);
        }
    }
}
