// Stand-in for AppCompat's ActionMode.
package ui;

public class Mode {
}
