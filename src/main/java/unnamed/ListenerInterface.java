/*
 * Interface that adds nothing to Marker2.
 */
package unnamed;

public interface ListenerInterface extends Marker2 {
}
