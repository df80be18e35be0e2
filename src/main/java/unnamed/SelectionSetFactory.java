/*
 * create builds a fresh SelectionSet from null; the static block constructs one and discards it.
 */
package unnamed;

public abstract class SelectionSetFactory {

    static {
        new SelectionSet(0);
    }

    public static final SelectionSet create() {
        return new SelectionSet(null);
    }
}
