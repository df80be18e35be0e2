package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureResultListener extends AccessibilityService.GestureResultCallback {
    public final byte kind;
    public final AutoAccessSrvc service;
    public final AtomicInteger result;

    public GestureResultListener(AutoAccessSrvc service, AtomicInteger result, byte kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.result = result;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        byte mode = kind;
        AtomicInteger outcome = result;
        AutoAccessSrvc acs = service;

        switch (mode) {
            case 0: {
                if (AutoAccessSrvc.debugMode) {
                    Logger2.debug(acs, "acs: _GestureSwipeUp completed");
                }
                outcome.set(1);
                return;
            }
            default: {
                if (AutoAccessSrvc.debugMode) {
                    Logger2.debug(acs, "acs: _GestureTap completed");
                }
                outcome.set(1);
                return;
            }
        }
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        byte mode = kind;
        AtomicInteger outcome = result;
        AutoAccessSrvc acs = service;

        switch (mode) {
            case 0: {
                if (AutoAccessSrvc.debugMode) {
                    Logger2.debug(acs, "acs: _GestureSwipeUp cancelled");
                }
                outcome.set(-1);
                return;
            }
            default: {
                if (AutoAccessSrvc.debugMode) {
                    Logger2.debug(acs, "acs: _GestureTap cancelled");
                }
                outcome.set(-1);
                return;
            }
        }
    }
}
