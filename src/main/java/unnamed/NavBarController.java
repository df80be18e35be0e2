package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

/**
 * A window's extra space that passes the bar insets on to the spacers of its fragments' views
 * (AppsFragment adds its list's bottom spacer to the first one its window holds).
 */
public final class NavBarController implements NavigationBarHelper {
	public final List<NavigationBarHelper> items = new ArrayList<>();

	@Override
	public void apply(Insets insets) {
		for (NavigationBarHelper item : items) {
			item.apply(insets);
		}
	}
}
