// Stand-in for AndroidX Credentials' CreateCredentialResponse: what a create flow returns.
package credentials;

public class CreationResult {
}
