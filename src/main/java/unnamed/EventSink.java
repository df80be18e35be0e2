package unnamed;

import com.lorsaza.gphone.app2sd.wnd.LicCallbackHolder;

/**
 * Where the result of a billing request goes, by kind. Kind 4: a consumed licence purchase, handed
 * to the licence window's callback (second).
 */
public final class EventSink implements AdShowCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventSink(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The show callback of a rewarded ad (AdBaseFragment.showAd): first the ad's controller, second
     * the window it is shown in. Its kind number is nowhere in the tree.
     */
    public EventSink(RewardedVideoManager manager, android.app.Activity activity) {
        this(-1, manager, activity);
    }

    public void onResult(ResponseInfo result, SimplePurchase purchase) {
        switch (kind) {
            case 4:
                ((LicCallbackHolder) second).onLicenseCheck(result, purchase);
                return;
            default:
                // The bodies of the other kinds are nowhere in the tree.
                return;
        }
    }
}
