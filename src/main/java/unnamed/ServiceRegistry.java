package unnamed;

/**
 * Looks up a ProtoSchema by interface class and reports registration.
 */
public interface ServiceRegistry {
    ProtoSchema getService(Class iface);
    boolean isRegistered(Class iface);
}
