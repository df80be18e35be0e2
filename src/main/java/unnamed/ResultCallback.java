/*
 * Receives an Outcome together with a flag saying whether it succeeded.
 */
package unnamed;

public interface ResultCallback {

    void onResult(Outcome result, boolean success);
}
