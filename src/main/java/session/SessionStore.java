package session;

/** A service the locator holds; none of its members is used yet. */
public class SessionStore {
}
