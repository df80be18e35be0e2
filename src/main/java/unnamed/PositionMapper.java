package unnamed;

/**
 * Maps a packed screen position (two floats, x in the high 32 bits) to the local space of the
 * view the pointers are delivered to.
 */
public interface PositionMapper {
    long toLocal(long screenPosition);
}
