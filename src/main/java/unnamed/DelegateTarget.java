package unnamed;

/**
 * Marker type for the targets a DelegateHolder3 hands calls on to; declares no members of its own.
 */
public interface DelegateTarget {
}
