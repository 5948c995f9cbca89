// Stand-in for Retrofit's Response: the raw response it was parsed from.
package http;

import net.RawResponse;

public final class Response {
    public final RawResponse raw;

    public Response(RawResponse raw) {
        this.raw = raw;
    }
}
