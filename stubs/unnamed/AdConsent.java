package unnamed;

import android.content.Context;

/**
 * Stand-in for the consent SDK's answers about the ads' privacy options and personalisation
 * (user-messaging-platform, which no registry serves). As the consent stand-in (ConsentInfo) says,
 * consent is never required here, so no privacy-options entry point is required; and as ads load
 * none, none are personalised.
 */
public final class AdConsent {
    private AdConsent() {
    }

    /** The consent SDK's privacy-options requirement: never required with the stand-in. */
    public static boolean isPrivacyOptionsRequired() {
        return false;
    }

    /** Whether personalised ads may be shown: no ads load, so none are. */
    public static boolean canShowPersonalizedAds(Context context) {
        return false;
    }
}
