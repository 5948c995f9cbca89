// Stand-in for flutter_image_compress's compress handler: the method call and the result it
// answers.
package compress;

import messaging.MethodCall;
import messaging.MethodResult;

public final class CompressRequest {
    public final MethodCall call;
    public final MethodResult result;

    public CompressRequest(MethodCall call, MethodResult result) {
        this.call = call;
        this.result = result;
    }

    public void success(Object bytes) {
        result.success(bytes);
    }
}
