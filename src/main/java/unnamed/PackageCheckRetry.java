/*
 * Retry loop that checks the app's own package and waits for an ads_mobile_sdk.ci result,
 * delivering it to the callback or retrying. A mode-0 instance only hands a mode-1 copy to
 * owner.c; the mode-1 copy does the check and, on failure, schedules a new mode-0 instance with a
 * larger attempt number until three attempts have run.
 */
package unnamed;

import ads_mobile_sdk.bg3;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PackageCheckRetry implements Runnable {

  public final byte                mode;
  public final ads_mobile_sdk.m11 owner;
  public final ResultCallback          callback;
  public final int                 attempt;
  /**
   * Wait before the next attempt; after attempt 1 it is replaced by 100.
   */
  public final long                delay;

  public PackageCheckRetry(ads_mobile_sdk.m11 owner, ResultCallback callback, int attempt, long delay, byte b) {
    super();
    this.mode = b;
    this.owner = owner;
    this.callback = callback;
    this.attempt = attempt;
    this.delay = delay;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0 :
        ads_mobile_sdk.m11 adgPackageProviderConfiguratorV2 = owner;
        // Mode 0 makes no check itself; it passes a mode-1 copy with the same attempt and delay to
        // owner.c.execute.
        adgPackageProviderConfiguratorV2.c.execute(new PackageCheckRetry(adgPackageProviderConfiguratorV2, callback, attempt, delay, (byte) 1));
        break;
      default :
        ads_mobile_sdk.m11 owner = this.owner;
        Context context = owner.a;
        try {
          // Uses the app's own package name and versionCode; any exception from here on is caught
          // below and leads to a retry.
          PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          bg3 bg3 = new bg3(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
          ads_mobile_sdk.ci adConfig = null;
          try {
            // Waits at most 5000 ms; a timeout or interrupt leaves adConfig null.
            adConfig = (ads_mobile_sdk.ci) ((LinkedBlockingQueue) bg3.c).poll(5000L, TimeUnit.MILLISECONDS);
          } catch (InterruptedException ignored) {
          }
          // A missing result is replaced by a built config with flag 32768, which the check below
          // treats like an unusable one when B() is true.
          if (adConfig == null) {
            ConfigBuilder h = ads_mobile_sdk.ci.D();
            h.setFlag(32768L);
            adConfig = (ads_mobile_sdk.ci) h.b();
          }
          // A result is accepted when B() is false or x() differs from 32768; otherwise the code
          // falls through to the retry.
          if (!adConfig.B() || adConfig.x() != 32768L) {
            this.callback.onResult(adConfig);
            return;
          }
        } catch (Throwable throwable) {
        }
        // retry up to three attempts, doubling the delay after the second one
        int i = this.attempt;
        if (i < 3) {
          long j = this.delay << 1;

          // Trace: attempt 1 schedules attempt 2 after 100; attempt 2 schedules attempt 3 after
          // 200; attempt 3 makes the callback receive null.
          if (i == 1) {
            j = 100;
          }

          PackageCheckRetry adgRunnable = new PackageCheckRetry(this.owner, this.callback, i + 1, j, (byte) 0);
          // A delay of zero or less, e.g. a starting delay of 0 on attempt 0, runs the next step
          // at once instead of via owner.g.a.
          if (j > 0) {
            this.owner.g.a(adgRunnable, j);
          } else {
            adgRunnable.run();
          }
        } else {
          // Null tells the callback that every attempt failed.
          this.callback.onResult(null);
        }
    }
  }
}   // end PackageCheckRetry
