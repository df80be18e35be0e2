package unnamed;

/**
 * A purchase that passed the billing checks: the product (sku) it is for and what the service
 * reported.
 */
public final class SimplePurchase {
    public final String sku;
    public final SimplePurchaseInfo info;

    public SimplePurchase(String sku, SimplePurchaseInfo info) {
        this.sku = sku;
        this.info = info;
    }

    public String getProductId() {
        return sku;
    }

    public String getOrderId() {
        return info.getOrderId();
    }

    /** Active while the purchase is in state PURCHASED. */
    public boolean isActive() {
        return info.getPurchaseState() == 1;
    }
}
