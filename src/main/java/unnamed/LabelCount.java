/*
 * A mutable pair of a label string and an integer count, with no behaviour.
 */
package unnamed;

public final class LabelCount {
    public int count;
    public String label;
}
