package unnamed;

/** Provides an instance of a dependency through get(). */
public interface Provider {
    Object get();
}
