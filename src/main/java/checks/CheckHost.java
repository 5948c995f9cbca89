/*
 * A mutable holder; options stays null until it is set from outside.
 */
package checks;

/** What the checks are set up for: the options their runners get. */
public final class CheckHost {
    public Object options;
}
