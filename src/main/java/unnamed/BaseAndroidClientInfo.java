package unnamed;

/** Base of the client info records sent with a log batch (AndroidClientInfo holds the values). */
public abstract class BaseAndroidClientInfo {
}
