package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The user's consent for data use; initialized is set once the start window asked about it.
 */
public enum ConsentState {
    UNINITIALIZED,
    GRANTED,
    DENIED,
    POLICY;

    public static final AtomicBoolean initialized = new AtomicBoolean();
}
