/*
 * Final RelativeLayout subclass whose only constructor passes the context to RelativeLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ContainerLayout extends RelativeLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
