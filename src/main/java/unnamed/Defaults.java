/*
 * Holds one shared ActionFactory built with fixed byte arguments.
 */
package unnamed;

public abstract class Defaults {

    public static final ActionFactory DEFAULT_ADAPTER = new ActionFactory(
            new FactoryLambda((byte) 17),
            (byte) 1);
}
