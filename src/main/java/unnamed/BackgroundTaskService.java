package unnamed;

/**
 * Base of the app's services that open windows (the settings window's mode 2, the licence window);
 * the licence window loads its interstitial only when one of these opened it.
 */
public abstract class BackgroundTaskService extends BaseService {
}
