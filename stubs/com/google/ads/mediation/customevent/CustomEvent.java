package com.google.ads.mediation.customevent;

/** Stand-in for the legacy Google ads SDK's custom event (the SDK is not served). */
public interface CustomEvent {
    void destroy();
}
