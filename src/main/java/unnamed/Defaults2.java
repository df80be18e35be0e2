/*
 * Fixes a zero constant and builds a StatusController(0) at class load, discarding it.
 */
package unnamed;

public abstract class Defaults2
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        new StatusController(0);
    }
}
