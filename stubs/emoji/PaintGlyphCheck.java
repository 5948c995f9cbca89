// Stand-in for AndroidX emoji2's DefaultGlyphChecker: its paint says whether a character sequence
// draws as one glyph; BUILDER is the per-thread string builder it reuses.
package emoji;

import android.text.TextPaint;

public final class PaintGlyphCheck implements GlyphCheck {
    public static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}
