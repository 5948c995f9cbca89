// Stand-in for AndroidX Core's ScrollFeedbackProviderCompat implementation interface.
package U;

public interface z_2 {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
