package unnamed;

/** Holds the value it was made with. */
public final class Lazy {
    public final Object value;

    public Lazy(Object value) {
        this.value = value;
    }
}
