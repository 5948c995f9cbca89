// Stand-in for flutter_image_compress's error reply of a compress handler.
package compress;

public final class Replies {
    private Replies() {
    }

    public static void error(CompressRequest request, String code, String message) {
        request.result.error(code, message, null);
    }
}
