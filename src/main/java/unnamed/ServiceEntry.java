package unnamed;

/**
 * What a ServiceResolver hands back for a class it supports.
 */
public interface ServiceEntry {
}
