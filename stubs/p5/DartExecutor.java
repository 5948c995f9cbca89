// Stand-in for the Flutter engine's Dart executor; field f is its binary messenger.
package p5;

import messaging.BinaryMessenger;

public final class DartExecutor {
    public final BinaryMessenger f = new BinaryMessenger();
}
