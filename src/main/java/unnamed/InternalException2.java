/*
 * A checked exception; neither constructor sets a message or cause.
 */
package unnamed;

public final class InternalException2 extends Exception
{
    public InternalException2() {
    }
    
    public InternalException2(final int i) {
    }
}
