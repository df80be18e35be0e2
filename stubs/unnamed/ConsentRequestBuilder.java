package unnamed;

/**
 * Stand-in for the consent SDK's request-parameters builder (user-messaging-platform, which no
 * registry serves): the kind it was made with and the one value the app sets on it.
 */
public final class ConsentRequestBuilder {
    public final int kind;
    public String value;

    public ConsentRequestBuilder(int kind) {
        this.kind = kind;
    }
}
