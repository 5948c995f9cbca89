// Stand-in for Firebase Messaging's bind request to its service: the intent it carries, and the task
// completed when the request finishes.
package app.service;

import android.content.Intent;

import tasks.CompletionSource;

public final class ChannelHolder {
    public final CompletionSource completion = new CompletionSource();
    public Intent intent;
}
