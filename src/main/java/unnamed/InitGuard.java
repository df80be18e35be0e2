package unnamed;

/**
 * Makes sure the app's preferences are open before a package is judged (the move checks read
 * them).
 */
public final class InitGuard {
    private InitGuard() {
    }

    public static void ensure() {
        if (PrefsStore.handler == null) {
            synchronized (InitGuard.class) {
                if (PrefsStore.handler == null) {
                    PrefsStore.init(ActivityChecker.getContext());
                }
            }
        }
    }
}
