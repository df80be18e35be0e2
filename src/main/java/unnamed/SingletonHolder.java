package unnamed;

// Shared stateless instance.
public final class SingletonHolder {
    /**
     * Created eagerly when the class loads.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
