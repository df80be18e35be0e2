package unnamed;

/**
 * Stand-in for the consent SDK's info-update failure listener (user-messaging-platform, which no
 * registry serves); E is the app's type for the SDK's form error.
 */
public interface ConsentInfoFailureListener<E> {
    void onFailure(E formError);
}
