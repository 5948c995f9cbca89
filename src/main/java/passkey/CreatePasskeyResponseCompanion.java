/*
 * Empty class with no members; CreatePasskeyResponse holds one static instance of it as Companion.
 */
package passkey;

public final class CreatePasskeyResponseCompanion {
}
