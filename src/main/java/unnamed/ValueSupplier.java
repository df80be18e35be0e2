package unnamed;

import ads_mobile_sdk.uw2;

public interface ValueSupplier {
    uw2 getValue();
}
