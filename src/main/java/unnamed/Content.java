package unnamed;

/**
 * Common supertype of the content marker interfaces (ExtendedMarker, JsScalar, ...) and of the
 * content a ComposableLambda holds.
 */
public interface Content {
}
