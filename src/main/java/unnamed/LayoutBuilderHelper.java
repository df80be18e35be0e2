package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Sets up the builder of a text view's measuring layout. This base leaves the builder as it is;
 * a subclass adds what its platform level offers (TextDirectionHelper: the view's text direction).
 */
public class LayoutBuilderHelper {
    public void configureLayoutBuilder(StaticLayout.Builder builder, TextView textView) {
    }
}
