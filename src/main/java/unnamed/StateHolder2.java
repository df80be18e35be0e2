/*
 * Pairs a mutable AppState, which can be replaced after construction, with the fixed
 * StateDefaults.SETTINGS element.
 */
package unnamed;

public final class StateHolder2 {
    public AppState state;
    public final FlagContextElement settings;

    public StateHolder2(AppState initialState) {
        FlagContextElement settings = StateDefaults.SETTINGS;
        this.state = initialState;
        this.settings = settings;
    }
}
