package unnamed;

/** A key of a primitive, as parsed from or serialized to its stored form (ProtoKeySerialization). */
public interface Key {
}
