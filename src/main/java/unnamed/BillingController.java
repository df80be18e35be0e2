/*
 * Exposes billing through one process-wide controller held in a volatile static field, which
 * getInstance waits for briefly before giving up. Each constructor builds a BillingManager with a
 * PurchaseListener bound to this controller and registers activity lifecycle callbacks on the
 * application. Purchase and product reads each synchronize on their own lock object and answer
 * from it only while the connected or initialized flag is set; otherwise purchases come from
 * PurchaseCache and products come back null. purchase posts a query task to the manager rather
 * than starting the flow directly.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;

public final class BillingController {

    /**
     * Read by getInstance without locking; volatile makes a write from another thread visible to
     * it.
     */
    public static volatile BillingController instance;

    /**
     * Serves both as the monitor for the purchase state and as the holder whose value
     * getPurchaseList snapshots.
     */
    public final Cache purchaseLock = new Cache(null);
    /**
     * Monitor and sku-keyed table for product details; getProduct consults it only after
     * initialized is set.
     */
    public final Cache skuLock = new Cache(null);

    public final BillingManager billingManager;

    /**
     * Read inside the purchaseLock block by getPurchaseList, so reads of the held purchases and of
     * this flag happen together.
     */
    public boolean connected;
    public boolean initialized;

    public com.lorsaza.gphone.app2sd.wnd.LicPurchasesCallback purchaseCallback;

    /** The licence window's callback for the purchase it started, told of the next purchases update. */
    public com.lorsaza.gphone.app2sd.wnd.PurchaseResultCallback pendingCallback;

    public static ResponseInfo lifecycleHook;

    /** The warning recorded when the app's start made the controller a second time (else null). */
    public static volatile String reinitWarning;

    /**
     * Waits once through LocalReader.await and checks again; if the field is still unset it logs
     * an error and returns null, so callers must handle a null result.
     */
    public static BillingController getInstance() {
        if (instance == null) {
            LocalReader.await(50L, new WaitAction((byte) 2), 4);
            if (instance == null) {
                Logger2.error("m_inst is still null after 2s, check if InitWhenAppCreated() is called!");
                return null;
            }
        }
        return instance;
    }

    /**
     * Returns a new ArrayList copied from the holder's snapshot, so changes by the caller never
     * reach the held state; when not connected it leaves the lock and returns PurchaseCache's list
     * instead.
     */
    public final ArrayList getPurchaseList() {
        synchronized(this.purchaseLock) {
            if (this.connected) {
                PrefsHolder holder = (PrefsHolder)this.purchaseLock.get();
                return new ArrayList(holder.snapshot());
            }
        }

        return PurchaseCache.instance.getAll();
    }

    /**
     * Null-safe: false both when no manager exists and when the manager reports it isn't ready.
     */
    public final boolean isBillingReady() {
        BillingManager manager = this.billingManager;
        return manager != null && manager.isReady();
    }

    /**
     * Before initialization this returns null for every sku without consulting the table.
     */
    public final ProductDetails getProduct(String sku)
    {
        synchronized(this.skuLock) {
            if(!this.initialized) {
                return null;
            }

            return (ProductDetails)this.skuLock.lookup(sku);
        }
    }

    public BillingController(Context context, TypedHolder2 holder)
    {
        super();
        PurchaseListener listener = new PurchaseListener(this, holder, (byte)4);
        // The manager gets a key built from a string resource and the listener that receives
        // purchase updates for this controller.
        this.billingManager = new BillingManager(context, Hashing.concat(
                "",
                context.getString(2131886464)),
                listener);
        CoreApplication app = CoreApplication.instance;
        // The registered callbacks hold this controller and the holder, so lifecycle events reach
        // it for as long as the registration stays.
        ContextUtils.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacksLambda(this, holder, (byte)0));
    }

    /**
     * The form the app's start builds (AppCacheContinuation kind 7): its holder (NameOptions kind 7)
     * carries the app's state and the application.
     */
    public BillingController(Context context, NameOptions holder)
    {
        PurchaseListener listener = new PurchaseListener(this, holder, (byte)4);
        this.billingManager = new BillingManager(context, Hashing.concat("", context.getString(2131886464)), listener);
        ContextUtils.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacksLambda(this, holder, (byte)0));
    }

    /**
     * True means only that the query task was posted, not that a purchase happened; false is
     * returned only when there is no manager.
     */
    public final boolean purchase(PurchaseRequest request)
    {
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            return false;
        } else {
            TypedHolder3 result = new TypedHolder3(this, request, (byte)4, false);
            billingManager.postTask(new PurchaseQueryListener(billingManager, result));
            return true;
        }
    }
}
