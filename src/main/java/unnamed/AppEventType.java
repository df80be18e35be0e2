package unnamed;

/**
 * What an app event on the event bus (AppEvents) tells about: GROUPS, the app groups changed.
 */
public enum AppEventType {
    GROUPS
}
