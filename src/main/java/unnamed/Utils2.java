/*
 * Static helpers that share no mutable state, only the constant markers below. Durations are
 * packed into one long whose low bit is a tag: encodeNanos leaves it 0 and encodeRawValue sets it
 * to 1. toDuration, millisToDuration and durationOfUnits pick the form by range, and addDuration
 * saturates at ±4611686018427387903. Other members build ordered maps with empty and singleton
 * shortcuts, walk a linked segment list, attach suppressed failures, decode hex and Base64 (null
 * plus a warning on bad input), and run Android permission, app-op and ad-consent checks.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.preference.Preference;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;

public abstract class Utils2 {
   /**
    * Identity marker that findSegment returns once a segment's next link holds it.
    */
   public static final OutputPrefixType2 CLOSED_MARK = new OutputPrefixType2("CLOSED", 3);
   public static final OutputPrefixType2 NO_VALUE_MARK = new OutputPrefixType2("NO_VALUE", 3);
   public static final CacheRef SEGMENT_SIZE = new CacheRef(27);

   public static final long encodeRawValue(long duration) {
      CompatUtils platform = CompatUtils.instance;
      int flag = Flags.DEFAULT_FLAGS;
      // Low bit 1 tags the raw form; for example 3 becomes (3 << 1) + 1 = 7.
      return (duration << 1) + 1L;
   }

   public static byte[] decodeString(String input, boolean usePadding) {
      byte[] decoded = selectCodec(usePadding).decode(input);
      // An empty result from non-empty input counts as a decode failure; an empty input still
      // returns an empty array.
      if (decoded.length == 0 && input.length() > 0) {
         Preconditions.warn("Unable to decode ".concat(input));
         return null;
      }
      return decoded;
   }

   public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
      int processorCount = ProcessorCount.AVAILABLE_PROCESSORS;
      String value = null;

      // A SecurityException leaves value null, so a blocked read falls back to defaultValue like
      // an absent property.
      try {
         value = System.getProperty(propertyName);
      } catch (SecurityException ignored) {
      }

      if (value == null) {
         return defaultValue;
      } else {
         Long parsed = FileComparer.parse(value);
         // Text that FileComparer.parse cannot turn into a Long is an error, not a fallback to the
         // default.
         if (parsed == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + value + "'").toString());
         } else {
            long parsedValue = parsed;
            if (minValue <= parsedValue && parsedValue <= maxValue) {
               return parsedValue;
            } else {
               throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsedValue + "'").toString());
            }
         }
      }
   }

   public static void requireSet(Class type, Object property) {
      if (property == null) {
         throw new IllegalStateException(type.getCanonicalName() + " must be set");
      }
   }

   public static int getIntProperty(int defaultValue, String propertyName, int mask) {
      long maxValue;
      // Bit 8 of mask lifts the upper bound to Integer.MAX_VALUE; otherwise it is 2097150. The
      // lower bound is always 1, so 0 or a negative value throws.
      if ((mask & 8) != 0) {
         maxValue = 2147483647L;
      } else {
         maxValue = 2097150L;
      }

      return (int)getLongProperty(propertyName, (long)defaultValue, 1L, maxValue);
   }

   public static final long toDuration(int duration, DurationUnit unit) {
      // Units up to SECONDS convert an int to nanoseconds without overflow, so only coarser units
      // need the range checks in durationOfUnits.
      return unit.compareTo(DurationUnit.SECONDS) <= 0 ? encodeNanos(TimeUnit.NANOSECONDS.convert(duration, unit.timeUnit)) : durationOfUnits((long)duration, unit);
   }

   public static final Object findSegment(SegmentBase segment, long id, SuspendFunction createSegment) {
      SegmentBase current = segment;

      // Walks forward until a live segment with id at least the requested one is reached; removed
      // segments are skipped even when their id matches.
      while (current.id < id || current.isRemoved()) {
         Object next = current.getNext();
         if (next == CLOSED_MARK) {
            return CLOSED_MARK;
         }

         SegmentBase nextSegment = (SegmentBase)next;
         if (nextSegment == null) {
            // A missing successor gets id current.id + 1. If casNext loses the race, the loop
            // retries from the same segment and picks up the winner's link.
            nextSegment = (SegmentBase)createSegment.invoke(current.id + 1L, current);
            if (!current.casNext(nextSegment)) {
               continue;
            }

            // current may have been removed while its successor was linked, so its back reference
            // is cleaned after the link succeeds.
            if (current.isRemoved()) {
               current.cleanPrev();
            }
         }

         current = nextSegment;
      }

      return current;
   }

   public static int capacityFor(int expectedSize) {
      int capacity;
      if (expectedSize < 0) {
         capacity = expectedSize;
      } else if (expectedSize < 3) {
         capacity = expectedSize + 1;
      } else if (expectedSize < 1073741824) {
         capacity = (int)((float)expectedSize / 0.75F + 1.0F);
      } else {
         capacity = Integer.MAX_VALUE;
      }

      return capacity;
   }

   public static Map copyOfMap(Map map) {
      int size = map.size();
      // Empty input maps to the shared EmptyMaps instance and one entry to
      // Collections.singletonMap, so only the multi-entry copy is a mutable LinkedHashMap that
      // keeps iteration order.
      if (size != 0) {
         if (size != 1) {
            return new LinkedHashMap(map);
         }

         Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
         return Collections.singletonMap(entry.getKey(), entry.getValue());
      }

      return EmptyMaps.INSTANCE;
   }

   public static final boolean tryAddSuppressed(Throwable error, Supplier2 handleJava6Exceptions) {
      try {
         Integer majorVersion = JavaVersion.MAJOR;
         Throwable extended = null;
         List suppressed;
         // Below major version 19 the suppressed list is read through reflection, and a missing
         // method or null result counts as none. A null version takes the direct getSuppressed
         // call.
         if (majorVersion != null && majorVersion.intValue() < 19) {
            Method getSuppressed = SuppressedReflection.getSuppressed;
            if (getSuppressed != null) {
               Object result = getSuppressed.invoke(error, (Object[]) null);
               if (result != null) {
                  suppressed = Arrays.asList((Throwable[])result);
               } else {
                  suppressed = EmptyLists.INSTANCE;
               }
            } else {
               suppressed = EmptyLists.INSTANCE;
            }
         } else {
            suppressed = Arrays.asList(error.getSuppressed());
         }

         int size = suppressed.size();
         boolean added = false;
         for (int i = 0; i < size; i++) {
            // An existing SuppressedFailure means this error was handled already, so nothing more
            // is attached and false is returned.
            if (suppressed.get(i) instanceof SuppressedFailure) {
               return false;
            }
         }

         handled: {
            SuppressedInfo info;
            collected: {
               boolean enabled;
               try {
                  info = (SuppressedInfo)handleJava6Exceptions.invoke();
                  // A null info skips the checks with added still false, so no failure is created
                  // or attached.
                  if (info == null) {
                     break collected;
                  }

                  enabled = info.enabled;
               } catch (Throwable failure) {
                  extended = failure;
                  break handled;
               }

               List items = info.items;
               try {
                  // When enabled, each item is cast and touched. A failing cast or a null item
                  // throws, and that throwable becomes the suppressed failure while added stays
                  // false.
                  if (enabled) {
                     int itemCount = items.size();
                     for (int i = 0; i < itemCount; i++) {
                        ((OutputPrefixType)items.get(i)).getClass();
                     }
                  } else if (!items.isEmpty()) {
                     // Only the disabled path with items present reports true and wraps info in a
                     // SuppressedFailure.
                     added = true;
                  }
               } catch (Throwable failure) {
                  extended = failure;
                  break handled;
               }
            }

            try {
               if (added) {
                  extended = new SuppressedFailure(info);
               }
            } catch (Throwable failure) {
               extended = failure;
            }
         }

         if (extended != null) {
            CommonUtils2.addSuppressedCompat(error, extended);
         }

         return added;
      } catch (Throwable thrown) {
         // Any throwable escaping the steps above is rethrown unchanged, with checked exceptions
         // passing through undeclared.
         throw sneakyThrow(thrown);
      }
   }

   public static int findMatchingValue(int index) {
      int[] values = {1, 2, 3};
      for (int i = 0; i < 3; i++) {
         int value = values[i];
         int valueIndex = value - 1;
         if (value == 0) {
            throw null;
         }

         // Maps index 0, 1, 2 to 1, 2, 3; any other index falls through to 1.
         if (valueIndex == index) {
            return value;
         }
      }

      return 1;
   }

   public static final long millisToDuration(long millis) {
      // ±4611686018426 ms still fit as nanoseconds, so 5 ms is stored as 5000000 ns. Larger values
      // are clamped and kept as raw milliseconds.
      return -4611686018426L <= millis && millis < 4611686018427L ? encodeNanos(millis * 1000000L) : encodeRawValue(CoroutineHelpers.clamp(millis, -4611686018427387903L, 4611686018427387903L));
   }

   public static final void throwIndexOutOfBounds(String message) {
      throw new IndexOutOfBoundsException(message);
   }

   public static void updateSummary(Preference preference) {
      Context context = preference.getContext();
      int summaryId = 2131886180;
      // Users outside GDPR always get summaryId. Users under GDPR without basic consent get an
      // empty summary, and those with it get a summary chosen by standard-ads consent.
      if (ConsentManager.isSubjectToGdpr(context)) {
         if (ConsentManager.hasConsentForBasicAds(context)) {
            preference.setSummary(context.getString(!ConsentManager.hasConsentForStandardAds(context) ? 2131886178 : summaryId));
         } else {
            preference.setSummary("");
         }
      } else {
         preference.setSummary(context.getString(2131886180));
      }
   }

   /**
    * A negative capacity is rejected. Zero capacity is allowed only with overflow strategy 1.
    */
   // nothing calls it; SharedBuffer and OverflowNames (kotlinx's shared flow and overflow names) are held nowhere
//   public static final SharedBuffer createBuffer(int extraBufferCapacity, int onBufferOverflow) {
//      if (extraBufferCapacity >= 0) {
//         if (extraBufferCapacity <= 0 && onBufferOverflow != 1) {
//            Preconditions.error("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ".concat(OverflowNames.nameOf(onBufferOverflow)));
//            return null;
//         }

//         int capacity;
//         if (extraBufferCapacity < 0) {
//            capacity = Integer.MAX_VALUE;
//         } else {
//            capacity = extraBufferCapacity;
//         }

//         return new SharedBuffer(0, capacity, onBufferOverflow);
//      }

//      Preconditions.error(HashUtils.withValue(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
//      return null;
//   }

   public static WrappedBytes wrapBytes(byte[] bytes, int start, int length) {
      // ByteBuffer.wrap shares the array, and slice rebases the view so index 0 is bytes[start]
      // and capacity is length.
      return new WrappedBytes(0, ByteBuffer.wrap(bytes, start, length).slice());
   }

   public static PaddedBase64Codec selectCodec(boolean usePadding) {
      PaddedBase64Codec codec;
      if (usePadding) {
         PaddedBase64Codec padded = Base64Codecs.PADDED;
         // The shared PADDED codec is used only when its padding field is null; otherwise a codec
         // with its alphabet and null padding is built.
         if (padded.padding == null) {
            codec = padded;
         } else {
            codec = new PaddedBase64Codec(padded.alphabet, null);
         }
      } else {
         codec = Base64Codecs.UNPADDED;
      }

      return codec;
   }

   public static final void boxInteger(int value) {
      new Integer(value);
   }

   public static Map mapOfPairs(ValuePair... pairs) {
      if (pairs.length > 0) {
         // The map is sized up front through capacityFor. A repeated first value overwrites the
         // earlier value but keeps its original position.
         Map map = new LinkedHashMap(capacityFor(pairs.length));

         for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
         }

         return map;
      }

      return EmptyMaps.INSTANCE;
   }

   public static void checkProvidesNotNull(Object item) {
      if (item != null) {
         return;
      }

      // A null item is handed to NoSuchElements.failNull with this message instead of being
      // returned.
      NoSuchElements.failNull("Cannot return null from a non- @Provides method");
   }

   // nothing calls it; FlowSource and ChannelFlowTransform (kotlinx's channel flow operator) are held nowhere
//   public static final FlowSource combine(Callback flow, CoroutineContext context, int capacity, int onBufferOverflow) {
      // In this case the flow is returned unchanged rather than wrapped.
//      if ((capacity == 0 || capacity == -3) && onBufferOverflow == 1) {
//         return flow;
//      }

//      return new ChannelFlowTransform(flow, context, capacity, onBufferOverflow);
//   }

   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final Object elementAt(Object[] array, long index) {
      // The mask needs a power-of-two length; with length 8, index 13 reads slot 13 & 7 = 5.
      return array[(int)index & array.length - 1];
   }

   public static byte[] decodeHex(String hex) {
      if (hex.length() % 2 != 0) {
         Preconditions.warn("Expected a string of even length");
         return null;
      } else {
         int length = hex.length() / 2;
         byte[] bytes = new byte[length];

         for (int i = 0; i < length; ++i) {
            int pos = i * 2;
            // Character.digit returns -1 for any non-hex character, which rejects the whole
            // string.
            int high = Character.digit(hex.charAt(pos), 16);
            int low = Character.digit(hex.charAt(pos + 1), 16);
            if (high == -1 || low == -1) {
               Preconditions.warn("input is not hexadecimal");
               return null;
            }

            // High nibble times 16 plus low, so "ff" gives 255, stored as byte -1.
            bytes[i] = (byte)(high * 16 + low);
         }

         return bytes;
      }
   }

   public static final long encodeNanos(long duration) {
      CompatUtils platform = CompatUtils.instance;
      int flag = Flags.DEFAULT_FLAGS;
      return duration << 1;
   }

   public static boolean isForceAllowOnExternal(Context context) {
      try {
         // Reads the global setting with default 0. Any nonzero value means true, and any
         // exception is treated as false.
         if (Settings.Global.getInt(context.getContentResolver(), "force_allow_on_external", 0) != 0) {
            return true;
         }
      } catch (Exception ignored) {
      }

      return false;
   }

   public static final long durationOfUnits(long value, DurationUnit unit) {
      TimeUnit sourceUnit = unit.timeUnit;
      TimeUnit nanos = TimeUnit.NANOSECONDS;
      // Largest value in this unit that still converts to nanoseconds within range; values inside
      // ±maxInUnit take the nanosecond form.
      long maxInUnit = sourceUnit.convert(4611686018426999999L, nanos);
      if (-maxInUnit <= value && value <= maxInUnit) {
         return encodeNanos(nanos.convert(value, sourceUnit));
      } else if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
         long sign = (long)Long.signum(value);
         long bounded;
         // Long.MIN_VALUE is raised by one so that Math.abs stays non-negative before the sign is
         // reapplied.
         if (value < -9223372036854775807L) {
            bounded = -9223372036854775807L;
         } else {
            bounded = value;
         }

         return encodeRawValue(AdSizeFactory.scaleUnits(Math.abs(bounded), unit) * sign);
      } else {
         return encodeRawValue(CoroutineHelpers.clamp(TimeUnit.MILLISECONDS.convert(value, sourceUnit), -4611686018427387903L, 4611686018427387903L));
      }
   }

   public static final long addDuration(long left, long right) {
      // ±4611686018427387903 act as saturated bounds. Two in-range values add and clamp, so 10 +
      // 20 gives 30, while a bound on either side wins over an in-range value.
      if (left != 4611686018427387903L && left != -4611686018427387903L) {
         if (right != 4611686018427387903L && right != -4611686018427387903L) {
            return CoroutineHelpers.clamp(left + right, -4611686018427387903L, 4611686018427387903L);
         } else {
            return right;
         }
      } else if (-4611686018427387903L < right && right < 4611686018427387903L) {
         return left;
      } else if ((right ^ left) >= 0L) {
         return left;
      } else {
         return 9223372036854759646L;
      }
   }

   public static Object getValueOrThrow(Object key, Map map) {
      // A MapWithDefault returns its default for a key that is not present.
      if (map instanceof MapWithDefault && !map.containsKey(key)) {
         return ((MapWithDefault)map).getDefault();
      } else {
         Object value = map.get(key);
         // A null value is returned only when the key is actually present, which separates a
         // stored null from a missing key.
         if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
         } else {
            return value;
         }
      }
   }

   public static final void setElement(Object[] array, long index, Object value) {
      array[(int)index & array.length - 1] = value;
   }

   public static int checkPermissionAndOp(Context context, String permission) {
      int myPid = android.os.Process.myPid();
      int myUid = android.os.Process.myUid();
      String packageName = context.getPackageName();
      // Returns 0 when granted, -1 when the permission itself is denied or no package can be
      // found, and -2 when the permission's app op is not allowed.
      if (context.checkPermission(permission, myPid, myUid) == -1) {
         return -1;
      }

      String op = AppOpsManager.permissionToOp(permission);
      if (op != null) {
         if (packageName == null) {
            // With no package name, the first package registered for this uid is used.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
               return -1;
            }

            packageName = packagesForUid[0];
         }

         int currentUid = android.os.Process.myUid();
         String currentPackageName = context.getPackageName();
         int mode;
         if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
               AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
               int callingUid = Binder.getCallingUid();
               // A missing AppOpsManager yields mode 1, which the final check treats as not
               // allowed.
               if (appOps == null) {
                  mode = 1;
               } else {
                  mode = appOps.checkOpNoThrow(op, callingUid, packageName);
               }

               // Mode 0 passes only if the op also passes for this uid under the context's op
               // package name.
               if (mode == 0) {
                  String opPackageName = WindowCompat.getOperationPackageName(context);
                  mode = appOps != null ? appOps.checkOpNoThrow(op, myUid, opPackageName) : 1;
               }
            } else {
               // Below API 29, or when the package differs from this context's package, the op is
               // noted through noteProxyOpNoThrow.
               mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
         } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
         }

         if (mode != 0) {
            return -2;
         }
      }

      return 0;
   }

   public static Map toMapOfPairs(Iterable pairs) {
      if (pairs instanceof Collection) {
         Collection collection = (Collection)pairs;
         int size = collection.size();
         if (size != 0) {
            // A Collection reveals its size up front, so the map can be presized or replaced by
            // the empty or singleton shortcut before iterating.
            if (size != 1) {
               Map map = new LinkedHashMap(capacityFor(collection.size()));
               for (ValuePair pair : (Iterable<ValuePair>)pairs) {
                  map.put(pair.first, pair.second);
               }

               return map;
            }

            ValuePair pair;
            if (pairs instanceof List) {
               pair = (ValuePair)((List)pairs).get(0);
            } else {
               pair = (ValuePair)collection.iterator().next();
            }

            return Collections.singletonMap(pair.first, pair.second);
         }
      } else {
         LinkedHashMap map = new LinkedHashMap();
         for (ValuePair pair : (Iterable<ValuePair>)pairs) {
            map.put(pair.first, pair.second);
         }

         // Input that is not a Collection is collected first; duplicate keys can shrink it, and
         // the final size picks the shortcut.
         int size = map.size();
         if (size != 0) {
            if (size != 1) {
               return map;
            }

            Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      }

      return EmptyMaps.INSTANCE;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no runtime check happens; the return type only lets callers
      // write throw.
      throw (T) thrown;
   }
}
