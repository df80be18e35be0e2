package unnamed;

/**
 * The state of one size calculation run by CalcPkgSizeWorker: locked once the calculation has
 * finished and released its waiters itself.
 */
public final class CalcState {
    public boolean locked;
}
