// Stand-in for Retrofit's OkHttpCall: parseResponse turns the raw response into a Response.
package http;

import net.RawResponse;

public class HttpCall {
    public Response parseResponse(RawResponse raw) throws Exception {
        return new Response(raw);
    }
}
