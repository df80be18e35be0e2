package unnamed;

//import ads_mobile_sdk.fs2;
//import ads_mobile_sdk.g43;
//import ads_mobile_sdk.h1;

// Its ads SDK types (fs2, g43, h1, AdEventTrigger, AdPayload) are held nowhere and nothing implements it: the members are kept as comments.
public interface AdEventHandler {

//    default void onEvent(AdEventTrigger trigger) {
//    }

//    AdTask create(fs2 source, h1 params, Object obj);
//    void dispatch(fs2 source, h1 params, AdPayload payload, g43 callback);
}
