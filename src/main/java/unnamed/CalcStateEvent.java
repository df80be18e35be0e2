package unnamed;

/**
 * Posted on the app's bus when the size calculation starts or ends; a PackageSizeLoader waiting for
 * sizes then looks again at once (nothing in the tree posts it yet).
 */
public final class CalcStateEvent {
}
