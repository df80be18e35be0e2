package unnamed;

/**
 * Contract for handling an ad request payload with a continuation argument, returning an Object.
 */
public interface AdRequestHandler {

    Object handle(AdRequestPayload request, ads_mobile_sdk.j continuation);
}
