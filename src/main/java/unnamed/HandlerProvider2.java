/*
 * Adds no members to HandlerProvider; it only defines a separate subtype of it.
 */
package unnamed;

public interface HandlerProvider2 extends HandlerProvider {
}
