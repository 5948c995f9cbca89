package platform;

/** A service the locator holds; none of its members is used yet. */
public class PlatformHost {
}
