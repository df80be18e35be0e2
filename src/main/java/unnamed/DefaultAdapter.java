/*
 * Final subclass whose only code forwards its Config to the BaseWrapper2 constructor.
 */
package unnamed;

public final class DefaultAdapter
extends BaseWrapper2 {
    public DefaultAdapter(Config config) {
        super(config);
    }
}
