/*
 * Final MapWrapperBase that only passes its MapSource to the superclass constructor.
 */
package unnamed;

public final class DelegatingMap extends MapWrapperBase {

	public DelegatingMap(MapSource source) {
		super(source);
	}
}
