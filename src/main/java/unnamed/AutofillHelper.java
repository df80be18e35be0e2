/*
 * Forwards autofill events for a compose view to the platform AutofillManager, each tagged with a
 * virtual id: autofill requests, commits, value changes, entering and leaving a field, and
 * visibility changes. Every forwarder first calls getManager and becomes a no-op when it returns
 * null. getManager looks the manager up from the context on first use and caches it, so later
 * calls reuse the same instance. The cached manager is the only state the methods share.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
    public final Context context;
    /**
     * Null until a lookup succeeds; a failed lookup is not cached, so the next call tries again.
     */
    public AutofillManager manager;

    public AutofillHelper(Context context) {
        this.context = context;
    }

    public final void requestAutofill(AndroidComposeView view, int virtualId, Rect localBoundaries) {
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        autofillManager.requestAutofill(view, virtualId, localBoundaries);
    }

    public final void commit() {
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        autofillManager.commit();
    }

    public final void notifyValueChanged(AndroidComposeView view, int virtualId, AutofillValue newFieldValue) {
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        autofillManager.notifyValueChanged(view, virtualId, newFieldValue);
    }

    public final void notifyViewEntered(AndroidComposeView view, int virtualId, Rect localBoundaries) {
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        autofillManager.notifyViewEntered(view, virtualId, localBoundaries);
    }

    public final void notifyViewExited(AndroidComposeView view, int virtualId) {
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        autofillManager.notifyViewExited(view, virtualId);
    }

    public final void notifyVisibility(View view, int virtualId, boolean isVisible) {
        // Below API 27 the method returns before any lookup, so no manager is fetched and nothing
        // is logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        // This API is only hit on API 27+
        AutofillManager autofillManager = this.getManager();
        if (autofillManager == null) {
            return;
        }
        AutofillNotifier.notifyVisibilityChanged(view, autofillManager, virtualId, isVisible);
    }

    /**
     * Returns the cached manager if present; otherwise asks the context for the autofill system
     * service and caches a non-null result.
     */
    public final AutofillManager getManager() {
        AutofillManager autofillManager = this.manager;
        if (autofillManager != null) {
            return autofillManager;
        }
        Context context = this.context;
        String string = MigrationErrorReporter.getAutofillServiceName();

        Object object = context.getSystemService(string);
        // Only a non-null result from asAutofillManager is stored; the service object itself is
        // never cached.
        AutofillManager located = MigrationErrorReporter.asAutofillManager(object);
        if (located != null) {
            this.manager = located;
            return located;
        }

        String string2 = "Could not locate AutofillManager from context";

        // Because failures are not cached, this message is logged on every call while the service
        // cannot be found.
        CoroutineErrors.log(string2);

        return null;
    }
}
