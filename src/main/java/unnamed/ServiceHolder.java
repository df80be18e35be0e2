package unnamed;

/**
 * Marks a holder of a bound service (ServiceWrapper); its callers use no member of it.
 */
public interface ServiceHolder {
}
