/*
 * Immutable wrapper holding one sh2 handle, set at construction.
 */
package unnamed;

import ads_mobile_sdk.sh2;

public final class ServiceHandleHolder {
    public final sh2 handle;

    public ServiceHandleHolder(sh2 handle) {
        this.handle = handle;
    }
}
