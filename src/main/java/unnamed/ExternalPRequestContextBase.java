package unnamed;

/**
 * Base type of the external product-request context value; the concrete class holds the data
 * and defines equality.
 */
public abstract class ExternalPRequestContextBase {
}
