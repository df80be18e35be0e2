package unnamed;

/**
 * Posted sticky on the app's bus when AppScanTask has ended (one instance, AppEventInteractions.instance).
 */
public final class ScanDoneEvent {
}
