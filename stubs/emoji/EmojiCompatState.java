// Stand-in for AndroidX emoji2's FontRequestMetadataLoader: the font provider it loads from, its
// lock and executor. No font provider answers here, so a load stays pending with its callback.
package emoji;

import commands.CommandRunner;

import java.util.concurrent.Executor;

public final class EmojiCompatState implements EmojiCompatLoader {
    public final Object lock = new Object();
    public final String authority;
    public Executor executor;
    public CommandRunner pending;

    public EmojiCompatState(String authority) {
        this.authority = authority;
    }

    @Override
    public void load(CommandRunner callback) {
        synchronized (lock) {
            pending = callback;
        }
    }
}
