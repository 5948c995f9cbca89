// Stand-in for AndroidX Credentials' response that the clear-state flow hands its callback.
package credentials;

public class RetrievalResult {
}
