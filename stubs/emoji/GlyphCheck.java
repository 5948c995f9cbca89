// Stand-in for AndroidX emoji2's EmojiCompat.GlyphChecker (type only).
package emoji;

public interface GlyphCheck {
}
