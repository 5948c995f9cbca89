// Stand-in for AndroidX emoji2's initializer task: the context it runs in.
package startup;

import android.content.Context;

public final class EmojiInitTask {
    public final Context context;

    public EmojiInitTask(Context context) {
        this.context = context;
    }
}
