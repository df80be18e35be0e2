/*
 * Wraps one call of b on a j23, with a vc2 and two byte arrays, as a Callable for executor use.
 */
package unnamed;

import ads_mobile_sdk.j23;
import ads_mobile_sdk.vc2;

import java.util.concurrent.Callable;

public final class EncryptTask implements Callable {
    public final byte[] data;
    public final byte[] iv;
    public final j23 cipher;
    public final vc2 key;

    public EncryptTask(j23 cipher, vc2 key, byte[] iv, byte[] data) {
        this.cipher = cipher;
        this.key = key;
        this.iv = iv;
        this.data = data;
    }

    @Override
    public final Object call() {
        // The result of b is returned unchanged.
        return cipher.b(key, iv, data);
    }
}
