package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A window's extra space for the system bars made of several appliers (the first one, then any
 * more; a fragment may add its own later): each insets pass reaches every applier in order.
 * Windows keep at most one in m_oAddExtraSpaces.
 */
public final class ToolbarPadding implements NavigationBarHelper {
    public final ArrayList<NavigationBarHelper> appliers = new ArrayList<>();

    public ToolbarPadding(NavigationBarHelper first, NavigationBarHelper... more) {
        appliers.add(first);
        appliers.addAll(Arrays.asList(more));
    }

    @Override
    public void apply(Insets insets) {
        for (NavigationBarHelper applier : appliers) {
            applier.apply(insets);
        }
    }
}
