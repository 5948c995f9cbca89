// Stand-in for AndroidX Lifecycle's MutableLiveData: postValue keeps the value (there are no
// observers here).
package app.providers;

public final class StateLiveData {
    public volatile Object value;

    public void postValue(Object value) {
        // The value is stored at once, whereas LiveData's postValue sets it later on the main
        // thread.
        this.value = value;
    }
}
