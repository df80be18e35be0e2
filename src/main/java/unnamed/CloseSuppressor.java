package unnamed;

/** A type tag the merged helper classes carry; it declares no members of its own. */
public interface CloseSuppressor {
}
