package unnamed;

/**
 * The error an ad load reports to onAdFailedToLoad.
 */
public class AdError {
}
