// Stand-in for OkHttp's Response: a status code and body.
package net;

public final class RawResponse {
    public final int code;
    public final String body;

    public RawResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
