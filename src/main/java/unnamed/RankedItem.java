package unnamed;

/**
 * An item ordered by rank, highest first (SortComparator kind 10): ModalHolder's quantizer boxes
 * (ColorBox), ranked by volume.
 */
public interface RankedItem {
    int getRank();
}
