// Stand-in for AndroidX Credentials' CreateCredentialException: a create flow's error.
package credentialerrors;

public class CreationError extends Exception {
}
