package unnamed;

/** Hands out an object that it makes or holds. */
public interface LazyProvider {
    Object get();
}
