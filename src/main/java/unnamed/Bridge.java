package unnamed;

/** Passes requests across to the other side (AbstractBridge is both bridge and request handle). */
public interface Bridge {
}
