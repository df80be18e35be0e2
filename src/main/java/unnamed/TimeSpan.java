package unnamed;

import java.util.concurrent.TimeUnit;

/** A length of time; rawValue is in nanoseconds. */
public final class TimeSpan {
   public final long rawValue;

   public TimeSpan(long rawValue) {
      this.rawValue = rawValue;
   }

   public static TimeSpan of(long value, TimeUnit unit) {
      return new TimeSpan(unit.toNanos(value));
   }

   /** The whole milliseconds in a raw value. */
   public static long toMillis(long rawValue) {
      return rawValue / 1_000_000L;
   }
}
