/*
 * Mutable holder for a primary result and a secondary MiscUtils value.
 */
package unnamed;

public final class ResultHolder2 {
	public PrimaryResult primary;
	public MiscUtils secondary;
}
