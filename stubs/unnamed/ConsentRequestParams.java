package unnamed;

/**
 * Stand-in for the consent SDK's request parameters (user-messaging-platform, which no registry
 * serves), made from its builder.
 */
public final class ConsentRequestParams {
    public final String value;

    public ConsentRequestParams(ConsentRequestBuilder builder) {
        this.value = builder.value;
    }
}
