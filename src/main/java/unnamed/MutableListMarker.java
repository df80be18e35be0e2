package unnamed;

/** Marks a list that may be changed; it adds no members. */
public interface MutableListMarker {
}
