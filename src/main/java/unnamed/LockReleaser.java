package unnamed;

/** Something TaggedHolder holds that can be let go (its Lock kind clears the held flag). */
public interface LockReleaser {
    void release();
}
