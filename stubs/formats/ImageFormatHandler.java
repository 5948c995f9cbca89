// Stand-in for flutter_image_compress's CommonHandler, with the framework's Bitmap codecs: decodes
// the image, scales it down to fit the minimum size, rotates it and writes it in its format. EXIF
// data is not carried over.
package formats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.OutputStream;

public final class ImageFormatHandler {
    private final Bitmap.CompressFormat format;

    public ImageFormatHandler(Bitmap.CompressFormat format) {
        this.format = format;
    }

    public void compress(Context context, byte[] bytes, OutputStream stream, int minWidth, int minHeight,
            int quality, int rotate, boolean keepExif, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        float scale = Math.max(1f, Math.min(bitmap.getWidth() / (float) minWidth, bitmap.getHeight() / (float) minHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(1 / scale, 1 / scale);
        matrix.postRotate(rotate);
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                .compress(format, quality, stream);
    }
}
