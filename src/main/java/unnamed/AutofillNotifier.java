/*
 * Forwards a virtual child's visibility change to AutofillManager, identifying the child by its
 * host view and virtual id.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {
    public static void notifyVisibilityChanged(View hostView, AutofillManager autofillManager, int virtualId, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(hostView, virtualId, visible);
    }
}
