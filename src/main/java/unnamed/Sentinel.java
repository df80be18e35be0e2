/*
 * One shared instance with no state, for use as a marker object.
 */
package unnamed;

public final class Sentinel {
	public static final Sentinel INSTANCE = new Sentinel();
}
