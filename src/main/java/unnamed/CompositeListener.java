/*
 * Interface merging EventCallback and StateCallback into one type, adding no methods.
 */
package unnamed;

public interface CompositeListener extends EventCallback,
        StateCallback {
}
