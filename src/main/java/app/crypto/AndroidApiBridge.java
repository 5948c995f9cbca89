/*
 * Static pass-through helpers that each wrap a single Android framework call: building fonts and
 * content-info objects, shaping one space character to get its glyphs, creating remote views from
 * a map, and applying a surface transaction on the next draw. None of them keeps state; each
 * returns or acts on exactly what the framework call gives back.
 */
package app.crypto;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.view.AttachedSurfaceControl;
import android.view.ContentInfo;
import android.view.SurfaceControl;
import android.widget.RemoteViews;

import java.util.Map;

public abstract class AndroidApiBridge {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getFontOf(PositionedGlyphs positionedGlyphs) {
        // Index 0 is the font of the first shaped glyph. For the one-character run built by
        // shapeSpaceGlyphs, that is the font chosen for the space.
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes the text " " with start 0, count 1, context 0 to 1, origin (0, 0) and
        // left-to-right direction. The result holds the glyph for one space as this paint would
        // lay it out.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static RemoteViews newRemoteViews(Map map) {
        return new RemoteViews(map);
    }

    public static void applyTransaction(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
