package unnamed;

/**
 * Stand-in for the consent SDK's info-update success listener (user-messaging-platform, which no
 * registry serves).
 */
public interface ConsentInfoSuccessListener {
    void requestConsent();
}
