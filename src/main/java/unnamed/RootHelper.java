package unnamed;

/**
 * The observer RootBatchHandleAppsWorker keeps for the package manager's move API (its helper
 * field, beside the API method and whether it was found). The worker's commands run through the
 * root shell, so none is made.
 */
public final class RootHelper {
}
