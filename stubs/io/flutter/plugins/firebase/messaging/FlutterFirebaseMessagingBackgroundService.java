// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService: the background
// executor that hands messages to Dart.
package io.flutter.plugins.firebase.messaging;

public final class FlutterFirebaseMessagingBackgroundService {
    public static final FlutterFirebaseMessagingBackgroundExecutor flutterBackgroundExecutor =
            new FlutterFirebaseMessagingBackgroundExecutor();

    private FlutterFirebaseMessagingBackgroundService() {
    }
}
