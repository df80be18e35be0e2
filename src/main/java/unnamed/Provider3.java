package unnamed;

/** Hands out a value, made or looked up on each call. */
public interface Provider3 {
    Object get();
}
