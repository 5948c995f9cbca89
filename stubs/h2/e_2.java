// Stand-in for Google datatransport's Transformer: turns an event payload into what the
// transport sends.
package h2;

public interface e_2 {
    Object apply(Object input);
}
