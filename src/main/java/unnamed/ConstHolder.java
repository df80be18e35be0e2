/*
 * Exposes the shared ExtensionLoader.instance as an interface constant, so implementers see it as
 * loader.
 */
package unnamed;

public interface ConstHolder {
    ExtensionLoader loader = ExtensionLoader.instance;
}
