/*
 * Passes a fixed 0 to the superclass constructor and adds nothing else.
 */
package unnamed;

// 应用字体提供者
public final class AppTypefaceProvider extends LocationServicesHelper {
    public AppTypefaceProvider() {
        super(0);
    }
}
