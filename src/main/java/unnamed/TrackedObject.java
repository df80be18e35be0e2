package unnamed;

/**
 * Type of the referent that a TaggedWeakReference tracks.
 */
public interface TrackedObject {
}
