/*
 * Forwards a value to a cv2 target and returns its ListenableFuture. Kind 0 casts the value to vc2
 * and calls a, and any other kind casts it to Throwable and calls b, so a wrong type throws
 * ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.cv2;
import ads_mobile_sdk.vc2;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureResultMapper implements FutureMapper {
    public final int kind;
    public final cv2 target;

    public FutureResultMapper(cv2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.target.a((vc2) obj);
            default:
                return this.target.b((Throwable) obj);
        }
    }
}
