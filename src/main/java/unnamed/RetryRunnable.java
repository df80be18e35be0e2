/*
 * Runnable that, when run, asks its AdsUtils target to retry with the target's attempt count plus
 * one, whatever its kind.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
    public final int kind;
    public final AdsUtils target;

    public RetryRunnable(AdsUtils adsUtils, int i) {
        this.kind = i;
        this.target = adsUtils;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdsUtils adsUtils = this.target;
        switch (i) {
            case 0:
                // attempt is read when run executes, not at construction, so the number reflects
                // any retries made in between.
                adsUtils.retry(adsUtils.attempt + 1);
                break;
            case 1:
                adsUtils.retry(adsUtils.attempt + 1);
                break;
            default:
                adsUtils.retry(adsUtils.attempt + 1);
                break;
        }
    }
}
