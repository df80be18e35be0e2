package unnamed;

/** Base of the property references that view bindings hand around (see MarkerInterface). */
public interface BaseMarker2 {
}
