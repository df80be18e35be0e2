/*
 * Registers three billing broadcast actions through Broadcasts.register while the interface is
 * initialized, and then exposes READY as true; FLAGS is always 0.
 */
package unnamed;

public interface BillingBroadcastConfig {
    public static final int FLAGS = initFlags();

    static int initFlags() {
        return 0;
    }

    /**
     * Both constants are computed when the interface is first initialized, for example on the
     * first read of FLAGS or READY, so the registration runs once.
     */
    public static final boolean READY = initReady();

    static boolean initReady() {
        // The array holds three pairs, each an action string followed by its BillingActions
        // constant.
        Broadcasts.register(
                3,
                new Object[]{
                        "com.android.vending.billing.PURCHASES_UPDATED", BillingActions.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED",
                        BillingActions.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING",
                        BillingActions.ALTERNATIVE_BILLING_ACTION
                }, null
        );
        return true;
    }
}
