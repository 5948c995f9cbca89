// Stand-in for AndroidX Credentials' GetCredentialResponse: the credential a get flow returns.
package credentials;

public class CredentialResult {
}
