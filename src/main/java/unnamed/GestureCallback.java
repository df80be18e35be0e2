package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reports a dispatched gesture into result: 1 when it completed, 2 when it was cancelled (0 while
 * it runs). Kind 0 is the scroll swipe, kind 1 the tap; both report alike.
 */
public final class GestureCallback extends AccessibilityService.GestureResultCallback {
    public final AtomicInteger result;
    public final int kind;

    public GestureCallback(AtomicInteger result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GestureDescription gestureDescription) {
        result.set(1);
    }

    @Override
    public void onCancelled(GestureDescription gestureDescription) {
        result.set(2);
    }
}
