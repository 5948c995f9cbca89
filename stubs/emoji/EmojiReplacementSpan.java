// Stand-in for AndroidX emoji2's EmojiSpan: marks the text an emoji replaces.
package emoji;

public final class EmojiReplacementSpan {
}
