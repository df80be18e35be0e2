package unnamed;

/**
 * The sticky event of a running app scan, removed from the bus when AppScanTask ends.
 */
public final class ScanStickyEvent {
}
