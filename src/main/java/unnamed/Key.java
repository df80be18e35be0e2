package unnamed;

/** A key of a primitive, as parsed from or serialized to its stored form (KeyHandle2). */
public interface Key {
}
