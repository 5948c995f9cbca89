// Stand-in for AndroidX emoji2's DefaultEmojiCompatConfig: the config of the system app's emoji font
// provider, or null when no installed system app provides one.
package proto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import emoji.EmojiCompatState;
import support.EmojiFontResult;

public final class EmojiFontProvider {
    private EmojiFontProvider() {
    }

    public static EmojiFontResult create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Unlike emoji2, the provider's signatures are not read; only its authority is
                // kept.
                return new EmojiFontResult(new EmojiCompatState(info.providerInfo.authority));
            }
        }
        return null;
    }
}
