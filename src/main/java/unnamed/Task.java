/*
 * A Runnable that redeclares run and adds nothing else.
 */
package unnamed;

public interface Task extends Runnable {
    void run();
}
