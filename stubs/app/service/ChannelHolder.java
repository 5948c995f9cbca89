// Stand-in for Firebase Messaging's bind request to its service: the task completed when the
// request finishes.
package app.service;

import tasks.CompletionSource;

public final class ChannelHolder {
    public final CompletionSource completion = new CompletionSource();
}
