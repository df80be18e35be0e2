package unnamed;

/** Holds the state registry remembered for one key. */
public final class StateRegistryHolder {
    public final StateRegistryImpl registry;

    public StateRegistryHolder(StateRegistryImpl registry) {
        this.registry = registry;
    }
}
