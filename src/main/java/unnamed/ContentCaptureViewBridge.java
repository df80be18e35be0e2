/*
 * Forwards content-capture events for one view to a ContentCaptureSession. Every method first
 * checks for API level 29 or higher; below that the notifications are dropped and the two factory
 * methods return null. The session is stored as Object and cast back to a session on each call.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureViewBridge implements ViewBridge {

    public final Object session;
    public final View view;

    public ContentCaptureViewBridge(ContentCaptureSession session, View view) {

        this.session = session;
        this.view = view;
    }

    public final void viewDisappeared(AutofillId id) {

        if (Build.VERSION.SDK_INT >= 29) {
            CaptureSessionHelper.asSession(session).notifyViewDisappeared(id);
        }
    }

    public final ConsentTracker newVirtualViewStructure2(AutofillId id, long windowToggle) {

        if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure structure = CaptureSessionHelper.asSession(session).newVirtualViewStructure(id, windowToggle);
            return new ConsentTracker(structure, (byte) 3);
        } else {
            return null;
        }
    }

    public final AutofillId newAutofillId(long windowToggle) {

        if (Build.VERSION.SDK_INT >= 29) {
            // BaseActivityComponent.findComponent(view) must return non-null, otherwise
            // requireNonNull throws NullPointerException; its id is passed through
            // Errors.nonNullId as the parent id.
            return CaptureSessionHelper.asSession(session).newAutofillId(Errors.nonNullId(Objects.requireNonNull(BaseActivityComponent.findComponent(view)).id), windowToggle);
        } else {
            return null;
        }
    }

    public final void viewAppeared(ViewStructure value) {

        if (Build.VERSION.SDK_INT >= 29) {
            CaptureSessionHelper.asSession(session).notifyViewAppeared(value);
        }
    }

    public final void viewTextChanged(AutofillId id, String line) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) session).notifyViewTextChanged(id, line);
        }
    }

    public final void viewsDisappeared() {

        if (Build.VERSION.SDK_INT >= 29) {
            // Same lookup rule as newAutofillId; the id array passed holds the single value
            // Long.MIN_VALUE.
            CaptureSessionHelper.asSession(session).notifyViewsDisappeared(Errors.nonNullId(Objects.requireNonNull(BaseActivityComponent.findComponent(view)).id), new long[]{Long.MIN_VALUE});
        }
    }
}
