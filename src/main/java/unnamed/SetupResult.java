package unnamed;

/**
 * How far the description page of the setup (SetupFragment) has been shown: not yet, open now,
 * or to its end.
 */
public enum SetupResult {
    NOT_SHOW,
    SHOWING,
    DONE
}
