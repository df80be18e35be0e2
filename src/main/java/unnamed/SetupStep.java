package unnamed;

/**
 * The steps of the setup window, in order (AppSetupWnd.SetupViewModel skips and advances by
 * ordinal): the welcome page, the app description and its end, the permission requests and the
 * end of setup.
 */
public enum SetupStep {
    GET_STARTED,
    SHOW_DESC,
    SHOW_DESC_DONE,
    REQUEST_PERMISSION,
    REQUEST_PERMISSION_DONE
}
