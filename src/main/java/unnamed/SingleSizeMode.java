/*
 * Singleton WidgetSizeMode whose only behavior is a fixed toString label; use INSTANCE.
 */
package unnamed;

public final class SingleSizeMode implements WidgetSizeMode {
    public static final SingleSizeMode INSTANCE = new SingleSizeMode();

    @Override
    public final String toString() {
        return "SizeMode.Single";
    }
}
