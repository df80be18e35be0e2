/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class CheckException extends Exception {
    public CheckException(String info) {
        super(info);
    }

}
