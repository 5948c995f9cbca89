/*
 * Member-less class; User keeps one static instance of it in its Companion field.
 */
package passkey;

public final class UserCompanion {
}
