package unnamed;

import androidx.core.graphics.Insets;

/**
 * One of a window's extra spaces for the system bars: on every insets pass the window hands it
 * the current bar insets, and it makes room for them on its view.
 */
public interface NavigationBarHelper {
	void apply(Insets insets);
}
