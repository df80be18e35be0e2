/*
 * Mutable int location where Integer.MIN_VALUE means no location; toString adds it after Object's
 * default text.
 */
package unnamed;

public final class SourceLocation {

    public int location;

    public SourceLocation(int location) {
        this.location = location;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ ");
        sb.append("location = ");
        sb.append(location);
        sb.append(" }");
        return sb.toString();
    }

    public final boolean hasLocation() {
        // Zero and other negative values still count as a location.
        return (location != Integer.MIN_VALUE);
    }
}
