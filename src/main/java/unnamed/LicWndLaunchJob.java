/*
 * Suspendable job that shows the LicWnd dialog for a captured activity. invoke builds a fresh copy
 * bound to the given continuation and runs that copy's body at once. invokeSuspend first passes
 * its argument to ResultUtils.throwOnFailure and then calls LicWnd.showDialog. All three variants
 * run the same body and differ only in the byte they keep.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;

public final class LicWndLaunchJob extends CoroutineBase implements BinaryFunction {
    public final byte variant;
    public final androidx.fragment.app.adf activity;

    public LicWndLaunchJob(androidx.fragment.app.adf fragmentActivity, bsz continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.activity = fragmentActivity;
    }

    @Override
    public final bsz create(bsz continuation, Object obj) {
        // The copy keeps the activity and the variant; any variant value other than 0 or 1 becomes
        // 2.
        switch (this.variant) {
            case 0:
                return new LicWndLaunchJob(this.activity, continuation, (byte) 0);
            case 1:
                return new LicWndLaunchJob(this.activity, continuation, (byte) 1);
            default:
                return new LicWndLaunchJob(this.activity, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gof unit = gof.INSTANCE;
        hxl scope = (hxl) obj;
        bsz continuation = (bsz) obj2;
        switch (this.variant) {
            case 0:
                ((LicWndLaunchJob) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((LicWndLaunchJob) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((LicWndLaunchJob) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        gof unit = gof.INSTANCE;
        androidx.fragment.app.adf fragmentActivity = this.activity;
        switch (i) {
            case 0:
                // If throwOnFailure throws, the dialog is not shown.
                ResultUtils.throwOnFailure(obj);
                LicWnd.showDialog(fragmentActivity);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                LicWnd.showDialog(fragmentActivity);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                LicWnd.showDialog(fragmentActivity);
                return unit;
        }
    }
}
