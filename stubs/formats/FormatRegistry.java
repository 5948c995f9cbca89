// Stand-in for flutter_image_compress's FormatRegister: the handler of each format code (0 JPEG,
// 1 PNG, 3 WebP; the framework has no HEIF encoder, so 2 has none).
package formats;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class FormatRegistry {
    public static final Map<Integer, ImageFormatHandler> handlers = new HashMap<>();

    static {
        handlers.put(0, new ImageFormatHandler(Bitmap.CompressFormat.JPEG));
        handlers.put(1, new ImageFormatHandler(Bitmap.CompressFormat.PNG));
        handlers.put(3, new ImageFormatHandler(Bitmap.CompressFormat.WEBP));
    }

    private FormatRegistry() {
    }
}
