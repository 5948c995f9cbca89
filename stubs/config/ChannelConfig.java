// Stand-in for AndroidX emoji2's EmojiCompat.Config (type only).
package config;

public final class ChannelConfig {
}
