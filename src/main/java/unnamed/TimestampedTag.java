/*
 * Pairs a tag with the elapsedRealtime reading taken when it is constructed.
 */
package unnamed;

import android.os.SystemClock;

public final class TimestampedTag {
  public final String tag;
  public final long createdAtMillis;

  public TimestampedTag(TaskContext tc, String tag) {
    this.tag = tag;
    tc.getState().getClass();

    this.createdAtMillis = SystemClock.elapsedRealtime();
  }
}
