/*
 * Adds no behavior; both constructor arguments go unchanged to the AdRequest_Builder constructor.
 */
package unnamed;

public final class NamedFlag extends AdRequest_Builder {
    public NamedFlag(String immunityList, boolean regex) {
        super(immunityList, regex);
    }
}
