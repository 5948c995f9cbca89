// Stand-in for AndroidX Credentials' GetCredentialException: a get flow's error.
package credentialerrors;

public class RetrievalError extends Exception {
}
