// Stand-in for AndroidX emoji2's MetadataRepoLoader: starts loading the emoji metadata.
package emoji;

import commands.CommandRunner;

public interface EmojiCompatLoader {
    void load(CommandRunner callback);
}
