package unnamed;

// uw2 (the ads SDK's obfuscated type) is held nowhere; implementers and callers use get().
//import ads_mobile_sdk.uw2;

public interface ValueSupplier {
//    uw2 getValue();
    Object get();
}
