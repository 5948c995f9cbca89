// Stand-in for AndroidX emoji2's MetadataRepoLoaderCallback: told when the metadata load failed.
package commands;

public abstract class CommandRunner {
    public abstract void onFailed(Throwable error);
}
