package unnamed;

/**
 * Carries the object a request is made through (a provider client, a manager) to the code that
 * uses it.
 */
public final class AdCallbackWrapper {
    public final Object client;

    public AdCallbackWrapper(Object client) {
        this.client = client;
    }
}
