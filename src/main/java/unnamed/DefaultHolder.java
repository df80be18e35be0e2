/*
 * Singleton holder with no fields or methods, exposing one shared INSTANCE.
 */
package unnamed;

public final class DefaultHolder{
	public static final DefaultHolder INSTANCE = new DefaultHolder();
}
