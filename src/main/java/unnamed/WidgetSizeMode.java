package unnamed;

/**
 * How a home-screen widget is sized; SingleSizeMode lays it out once, at one size.
 */
public interface WidgetSizeMode {
}
