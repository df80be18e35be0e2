package unnamed;

/**
 * Marks the app's activity bases that answer the window-state checks of ActivityStateHelper.
 */
public interface ActivityHook {
}
