/*
 * Holds a component implementation and six host wrappers supplied at construction. It answers the
 * base component's queries from the implementation: the provider is the implementation itself, and
 * the spec is read from its spec field.
 */
package unnamed;

public final class AppComponent extends BaseComponent {
    public final HostWrapper clock;
    public final HostWrapper dispatcher;
    public final ComponentImpl component;
    public final HostWrapper store;
    public final HostWrapper cache;
    public final HostWrapper config;
    public final HostWrapper logger;

    public AppComponent(ComponentImpl componentImpl, HostWrapper dispatcher, HostWrapper clock, HostWrapper logger, HostWrapper config, HostWrapper cache, HostWrapper store) {
        this.component = componentImpl;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.logger = logger;
        this.config = config;
        this.cache = cache;
        this.store = store;
    }

    @Override
    public final ComponentProvider getProvider() {
        return this.component;
    }

    @Override
    public final Spec getSpec() {
        return this.component.spec;
    }
}
