package unnamed;

/** Base of the key and parameter specs. */
public abstract class Spec {
}
