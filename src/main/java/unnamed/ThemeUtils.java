/*
 * Static helpers for several separate jobs: theme lookups and pixel/dp conversion for Android
 * views, compaction and binary search for parallel sorted key/value arrays, host-name
 * canonicalization built on an IPv6 parser, SQLite row-id queries, preference-key removal,
 * kotlinx.serialization errors and null wrapping, EdgeEffect calls that vary by API level, and
 * building Compose local maps. Most methods stand alone; the theme getters route through
 * resolveThemeAttribute, canonicalizeHost depends on parseIpv6, and lastInsertRowId calls
 * queryChanges first. The only shared state is the immutable sentinels and empty arrays set once
 * in the static initializer. compactEntries expects deleted slots to hold TOMBSTONE by identity
 * and clears the map's garbage flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EdgeEffect;

import com.google.android.material.slider.Slider;

import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.internal.PersistentCompositionLocalMapKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.NullableSerializer;

import okio.Buffer;

public abstract class ThemeUtils {
   /**
    * Zero-length arrays used as shared empty defaults; with no slots, nothing can ever be written
    * into them.
    */
   public static final int[] EMPTY_INTS;
   public static final long[] EMPTY_LONGS;
   public static final Object[] EMPTY_OBJECTS;
   // Its type is named nowhere else in the tree and nothing reads it.
   public static Object sharedInstance;
   /**
    * Sentinel for deleted values; compactEntries tests it with != (identity), so only this exact
    * instance counts as deleted.
    */
   public static final Object TOMBSTONE;
   public static final CacheRef cache = new CacheRef(29);

   static {
      EMPTY_INTS = new int[0];
      EMPTY_LONGS = new long[0];
      EMPTY_OBJECTS = new Object[0];
      TOMBSTONE = new Object();
   }

   /**
    * On API 31 and above this returns the effect's current stretch distance, not a velocity; older
    * releases have no such query, so it reports 0.
    */
   public static float getVelocity(EdgeEffect effect) {
      return Build.VERSION.SDK_INT >= 31 ? effect.getDistance() : 0.0F;
   }

   // Moves all live entries to the front, dropping the ones marked as deleted.
   public static final void compactEntries(SparseMap map) {
      // newSize is the write index and never passes i, so moving an entry never overwrites one not
      // yet read. Kept entries keep their relative order.
      int size = map.size;
      int[] keys = map.keys;
      Object[] values = map.values;
      int newSize = 0;

      for(int i = 0; i < size; ++i) {
         Object value = values[i];
         if (value != TOMBSTONE) {
            if (i != newSize) {
               keys[newSize] = keys[i];
               values[newSize] = value;
               // Nulls the old slot after a move so it holds no reference to the moved value; the
               // keys array is not cleared because slots past size are not read here.
               values[i] = null;
            }

            ++newSize;
         }
      }

      // The map is compact again, so the flag can be reset and size set to the count of live
      // entries.
      map.garbage = false;
      map.size = newSize;
   }

   /**
    * Unlike getThemeDimension and resolveThemeBoolean, a missing attribute is an error here, and
    * the exception names both the component and the attribute's resource name.
    */
   public static TypedValue getRequiredThemeAttribute(Context context, int attributeResId, String componentName) {
      TypedValue value = resolveThemeAttribute(context.getTheme(), attributeResId);
      TypedValue typedValue = value;
      if (value == null) {
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attributeResId)));
      } else {
         return typedValue;
      }
   }

   /** The theme's dimension attribute attributeResId in pixels, or fallback when the theme has none. */
   public static float getThemeDimension(Context context, int attributeResId, float fallback) {
      android.content.res.TypedArray attrs = context.obtainStyledAttributes(new int[]{attributeResId});
      try {
         return attrs.getDimension(0, fallback);
      } finally {
         attrs.recycle();
      }
   }

   public static boolean getThemeBoolean(int attributeResId, Context context, boolean defaultValue) {
      return resolveThemeBoolean(context.getTheme(), attributeResId, defaultValue);
   }

   /**
    * Passing resolveRefs=true follows references to their final value; a null return means the
    * theme does not define the attribute at all.
    */
   public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attributeResId) {
      TypedValue value = new TypedValue();
      return theme.resolveAttribute(attributeResId, value, true) ? value : null;
   }

   public static boolean resolveThemeBoolean(Resources.Theme theme, int attributeResId, boolean defaultValue) {
      boolean result;
      // The labeled block gives one exit for the result; a present attribute whose type is not
      // boolean also falls through to defaultValue.
      resolve: {
         TypedValue value = resolveThemeAttribute(theme, attributeResId);
         if (value != null) {
            int type = value.type;
            // TypedValue.TYPE_INT_BOOLEAN
            if (type == 18) {
               if (value.data != 0) {
                  result = true;
                  break resolve;
               }

               result = false;
               break resolve;
            }
         }

         result = defaultValue;
      }

      return result;
   }

   /**
    * Always throws. missingMask keeps the bits set in required but not in seenMask; for example
    * seenMask 0b101 with required 0b111 gives 0b010, so only the element at index 1 is reported.
    */
   public static final void throwMissingFields(int seenMask, int required, SerialDescriptor descriptor) {
      ArrayList missingFields = new ArrayList();
      int missingMask = ~seenMask & required;

      for(int index = 0; index < 32; ++index) {
         if ((missingMask & 1) != 0) {
            missingFields.add(descriptor.getElementName(index));
         }

         // The unsigned shift brings in zeros from the left, so a set sign bit in required is read
         // once at index 31 and never repeated; the loop covers all 32 bits.
         missingMask >>>= 1;
      }

      String name = descriptor.getSerialName();
      StringBuilder msg;
      String text;
      // One missing field gets the singular message. Any other count, including none, gets the
      // plural form with the list's toString, such as "[a, b]".
      if (missingFields.size() == 1) {
         msg = new StringBuilder();
         text = (String)missingFields.get(0);
         msg.append("Field '");
         msg.append(text);
         msg.append("' is required for type with serial name '");
         msg.append(name);
         msg.append("', but it was missing");
         text = msg.toString();
      } else {
         msg = new StringBuilder();
         msg.append("Fields ");
         msg.append(missingFields);
         msg.append(" are required for type with serial name '");
         msg.append(name);
         msg.append("', but they were missing");
         text = msg.toString();
      }

      throw new MissingFieldException(missingFields, text, (Throwable)null);
   }

   public static int dpToPx(Context context, int dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times density, truncated by the
      // int cast; for example 16 dp at density 2.0 gives 32 px.
      return (int)TypedValue.applyDimension(1, (float)dp, context.getResources().getDisplayMetrics());
   }

   public static int pxToDp(Context context, int px) {
      // The reverse of dpToPx: pixels are divided by density and the float goes to
      // Hashing.roundToInt; for example 30 px at density 2.0 gives 15.0 before that call.
      return Hashing.roundToInt((float)px / context.getResources().getDisplayMetrics().density);
   }

   public static Pair2 getContentSizeDp(Activity activity) {
      Integer zero = 0;
      Window window = activity.getWindow();
      View view = null;
      View content;
      // With no window, or no content view, the size falls back to 0 by 0. Before the first layout
      // the view also reports 0 width and height.
      if (window != null) {
         content = window.findViewById(android.R.id.content);
      } else {
         content = null;
      }

      if (content != null) {
         view = content;
      }

      Pair2 size;
      if (view != null) {
         size = new Pair2(view.getWidth(), view.getHeight());
      } else {
         size = new Pair2(zero, zero);
      }

      int width = ((Number)size.first).intValue();
      int height = ((Number)size.second).intValue();
      // Each pixel value is divided by the display density separately, so width and height are
      // converted on their own.
      return new Pair2(Hashing.roundToInt((float)width / activity.getResources().getDisplayMetrics().density), Hashing.roundToInt((float)height / activity.getResources().getDisplayMetrics().density));
   }

   /**
    * Same lookup and fallbacks as getContentSizeDp, but reads the content view's top and bottom
    * edges in its parent rather than its size.
    */
   public static Pair2 getContentBoundsDp(Activity activity) {
      Integer zero = 0;
      Window window = activity.getWindow();
      View view = null;
      View content;
      if (window != null) {
         content = window.findViewById(android.R.id.content);
      } else {
         content = null;
      }

      if (content != null) {
         view = content;
      }

      Pair2 bounds;
      if (view != null) {
         bounds = new Pair2(view.getTop(), view.getBottom());
      } else {
         bounds = new Pair2(zero, zero);
      }

      int top = ((Number)bounds.first).intValue();
      int bottom = ((Number)bounds.second).intValue();
      return new Pair2(Hashing.roundToInt((float)top / activity.getResources().getDisplayMetrics().density), Hashing.roundToInt((float)bottom / activity.getResources().getDisplayMetrics().density));
   }

   /**
    * Despite the parameter name, each edge is read as pixels and divided by density, so the
    * returned Rect is in dp.
    */
   public static Rect toDpRect(Context context, Rect dpRect) {
      return new Rect(Hashing.roundToInt((float)dpRect.left / context.getResources().getDisplayMetrics().density),
            Hashing.roundToInt((float)dpRect.top / context.getResources().getDisplayMetrics().density),
            Hashing.roundToInt((float)dpRect.right / context.getResources().getDisplayMetrics().density),
            Hashing.roundToInt((float)dpRect.bottom / context.getResources().getDisplayMetrics().density));
   }

   /**
    * Searches only the first size entries of an ascending array. It returns the match index, or
    * ~insertionPoint when the needle is absent; for example [2,5,9] with needle 6 ends with l = 2
    * and returns ~2 = -3.
    */
   public static final int binarySearchInt(int size, int needle, int[] haystack) {
      int l = 0;
      int h = size - 1;

      while(l <= h) {
         // Parsed as (l + h) >>> 1: the unsigned shift gives the right midpoint even if the sum
         // overflows int.
         int mid = l + h >>> 1;
         int midValue = haystack[mid];
         if (midValue < needle) {
            l = mid + 1;
         } else {
            if (midValue <= needle) {
               return mid;
            }

            h = mid - 1;
         }
      }

      return ~l;
   }

   public static final long lastInsertRowId(SQLiteConnection db) {
      // SQLite's changes() reports rows changed by the most recent INSERT, UPDATE or DELETE on
      // this connection; when that is 0, the last insert did not add a row and -1 is returned
      // instead of a stale row id.
      if (queryChanges(db) == 0) {
         return -1L;
      }

      SQLiteStatement cursor = db.prepare("SELECT last_insert_rowid()");
      long rowId;
      try {
         cursor.step();
         rowId = cursor.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            KeyFormatter.closeFinally(cursor, e);
         }
      }

      KeyFormatter.closeFinally(cursor, (Throwable)null);
      return rowId;
   }

   public static final int queryChanges(SQLiteConnection db) {
      SQLiteStatement cursor = db.prepare("SELECT changes()");
      long changes;
      try {
         cursor.step();
         changes = cursor.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            KeyFormatter.closeFinally(cursor, e);
         }
      }

      KeyFormatter.closeFinally(cursor, (Throwable)null);
      // The count is read as a long and narrowed to int.
      return (int)changes;
   }

   public static final void setSnappedValue(Slider slider, int value) {
      float stepSize = slider.getStepSize();
      float adjustedValue;
      if (stepSize == 0.0F) {
         adjustedValue = (float)value;
      } else {
         float valueFrom = slider.getValueFrom();
         // Snaps down to the step grid measured from valueFrom. For example, valueFrom 0, step 5
         // and value 12 give 12/5 = 2.4, cast to 2, so 10. The cast truncates toward zero, so a
         // value below valueFrom moves up toward it.
         adjustedValue = (float)((int)(((float)value - valueFrom) / stepSize)) * stepSize + valueFrom;
      }

      // Clamping after snapping keeps the result inside [valueFrom, valueTo], the range Slider
      // accepts.
      float clampedValue = Math.min(Math.max(adjustedValue, slider.getValueFrom()), slider.getValueTo());
      slider.setValue(clampedValue);
   }

   // True if both strings are equal, or if wrapped is plain enclosed in one balanced pair of parentheses.
   public static final boolean matchesWrapped(String wrapped, String plain) {
      if (wrapped.equals(plain)) {
         return true;
      } else if (wrapped.length() == 0) {
         return false;
      } else {
         int countParentheses = 0;
         int pos = 0;

         while(pos < wrapped.length()) {
            char character = wrapped.charAt(pos);
            // The first character must be '(' or there is no wrapping at all.
            if (pos == 0 && character != '(') {
               return false;
            }

            if (character == '(') {
               ++countParentheses;
            } else if (character == ')' && --countParentheses == 0 && pos != wrapped.length() - 1) {
               return false;
            }

            ++pos;
         }

         // A nonzero count means unbalanced parentheses, such as "(a". Otherwise the outer pair is
         // stripped and the trimmed inner text is compared, so "( x )" matches "x".
         if (countParentheses == 0) {
            return BooleanChecks.areEqual(StringsJVM.trim(wrapped.substring(1, wrapped.length() - 1)).toString(), plain);
         }

         return false;
      }
   }

   /**
    * Returns null for anything it cannot parse. A host containing ':' is read as IPv6, with or
    * without brackets; any other host goes through IDN and lowercasing.
    */
   public static final String canonicalizeHost(String host) {
      boolean hasColon = StringsJVM.contains(host, ":");
      int longestRunOffset = -1;
      int pos = 0;
      if (hasColon) {
         InetAddress inetAddress;
         if (TextMatching.startsWith(host, "[", false) && host.endsWith("]")) {
            inetAddress = parseIpv6(1, host, host.length() - 1);
         } else {
            inetAddress = parseIpv6(0, host, host.length());
         }

         if (inetAddress != null) {
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
               // find the longest run of zero groups to collapse into "::"
               int longestRunLength = 0;
               int runEnd;
               for(int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                  for(runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                  }

                  int runLength = runEnd - runStart;
                  // A run must cover at least 4 bytes, or two zero groups, to be collapsed; a
                  // single zero group is printed as "0". On equal lengths the first run wins
                  // because of the strict >.
                  if (runLength > longestRunLength && runLength >= 4) {
                     longestRunOffset = runStart;
                     longestRunLength = runLength;
                  }
               }

               Buffer buffer = new Buffer();
               while(pos < address.length) {
                  if (pos == longestRunOffset) {
                     // Writes ':' for the collapsed run. Together with the separator written
                     // before the next group this gives "::"; a run that reaches the end needs its
                     // second ':' here. For example, 2001:db8:0:0:0:0:0:1 prints as "2001:db8::1".
                     buffer.writeByte(58);
                     pos += longestRunLength;
                     if (pos == 16) {
                        buffer.writeByte(58);
                     }
                     continue;
                  }

                  if (pos > 0) {
                     buffer.writeByte(58);
                  }

                  byte high = address[pos];
                  byte[] hexDigits = Constants2.HEX_DIGITS;
                  // Joins the two bytes into one 16-bit group and writes it as hex without leading
                  // zeros.
                  buffer.writeHexadecimalUnsignedLong((high & 0xff) << 8 | address[pos + 1] & 0xff);
                  pos += 2;
               }

               return buffer.readUtf8();
            }

            // InetAddress.getByAddress returns a 4-byte address for an IPv4-mapped IPv6 input, and
            // that address is returned in dotted IPv4 form.
            if (address.length != 4) {
               throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }

            return inetAddress.getHostAddress();
         }
      } else {
         try {
            // toLowerCase with Locale.US keeps the lowercasing independent of the device locale.
            String ascii = IDN.toASCII(host).toLowerCase(Locale.US);
            if (ascii.length() != 0) {
               int length = ascii.length();

               for(int i = 0; i < length; ++i) {
                  char c = ascii.charAt(i);
                  // Rejects control characters, DEL and non-ASCII, and also characters found by
                  // the StringsJVM.indexOf lookup in the listed delimiter set.
                  if (Integer.compare(c, 31) <= 0 || Integer.compare(c, 127) >= 0 || StringsJVM.indexOf(" #%/:?@[\\]", c, 0, 6) != -1) {
                     return null;
                  }
               }

               return ascii;
            }
         } catch (IllegalArgumentException e) {
            // not a valid internationalized host name
         }
      }

      return null;
   }

   /**
    * Parses input from pos up to limit into 16 bytes. written is the next byte offset and
    * compressionStart is the offset just after a "::". Returns null on any syntax error.
    */
   public static final InetAddress parseIpv6(int pos, String input, int limit) {
      try {
         byte[] address = new byte[16];
         int written = 0;
         int compressionStart = -1;
         int groupStart = -1;

         while(pos < limit) {
            if (written == 16) {
               return null;
            }

            int afterColons = pos + 2;
            if (afterColons <= limit && input.startsWith("::", pos)) {
               if (compressionStart != -1) {
                  return null;
               }

               // The "::" takes one group slot at once, so it stands for at least one zero group;
               // its real width is settled after the loop.
               written += 2;
               compressionStart = written;
               if (afterColons == limit) {
                  break;
               }

               groupStart = afterColons;
            } else {
               // Each group after the first must follow a ':', unless a '.' shows that the last
               // group read was the start of an embedded IPv4 address.
               if (written != 0) {
                  if (!input.startsWith(":", pos)) {
                     if (input.startsWith(".", pos)) {
                        // trailing embedded IPv4 address
                        int addressOffset;
                        // The group just read as hex is parsed again as decimal octets, starting
                        // at its own byte offset (written - 2).
                        int ipv4Start = addressOffset = written - 2;
                        int digitEnd;
                        for(; groupStart < limit; groupStart = digitEnd) {
                           if (addressOffset == 16) {
                              return null;
                           }

                           if (addressOffset != ipv4Start) {
                              if (input.charAt(groupStart) != '.') {
                                 return null;
                              }

                              ++groupStart;
                           }

                           int octet = 0;
                           for(digitEnd = groupStart; digitEnd < limit; ++digitEnd) {
                              char c = input.charAt(digitEnd);
                              if (Integer.compare(c, 48) < 0 || Integer.compare(c, 57) > 0) {
                                 break;
                              }

                              // Refuses a digit after a leading zero, so "01" fails while a lone
                              // "0" passes.
                              if (octet == 0 && groupStart != digitEnd) {
                                 return null;
                              }

                              octet = octet * 10 + c - 48;
                              if (octet > 255) {
                                 return null;
                              }
                           }

                           if (digitEnd - groupStart == 0) {
                              return null;
                           }

                           address[addressOffset] = (byte)octet;
                           ++addressOffset;
                        }

                        if (addressOffset == written + 2) {
                           written += 2;
                           break;
                        }
                     }

                     return null;
                  }

                  ++pos;
               }

               groupStart = pos;
            }

            int value = 0;
            for(pos = groupStart; pos < limit; ++pos) {
               int hexDigit = Constants2.parseHexDigit(input.charAt(pos));
               if (hexDigit == -1) {
                  break;
               }

               value = (value << 4) + hexDigit;
            }

            int hexDigitCount = pos - groupStart;
            // A group needs one to four hex digits; more would not fit in 16 bits.
            if (hexDigitCount == 0 || hexDigitCount > 4) {
               return null;
            }

            int lowIndex = written + 1;
            address[written] = (byte)(0xff & value >>> 8);
            written += 2;
            address[lowIndex] = (byte)(value & 0xff);
         }

         if (written != 16) {
            if (compressionStart == -1) {
               return null;
            }

            // Moves the groups after "::" to the end of the array and zeroes the gap. For "1::2",
            // written is 6 and compressionStart is 4, so bytes 4 and 5 go to 14 and 15, and bytes
            // 4 to 13 are zeroed.
            int tail = written - compressionStart;
            System.arraycopy(address, compressionStart, address, 16 - tail, tail);
            Arrays.fill(address, compressionStart, 16 - written + compressionStart, (byte)0);
         }

         return InetAddress.getByAddress(address);
      } catch (Throwable e) {
         // sneakyThrow throws by itself; the outer throw only lets the method compile without a
         // return value, and the caught Throwable passes on unwrapped.
         throw sneakyThrow(e);
      }
   }

   public static final String formatCollectionBlock(Collection set) {
      StringBuilder builder = new StringBuilder();
      String joined = AppListUtils.joinToString((Iterable)set, (CharSequence)",", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, 62);
      // The joined elements and the closing "}," are both given a four-space indent by
      // StringUtils.prependIndent.
      builder.append(StringUtils.prependIndent(joined, "    "));
      builder.append(StringUtils.prependIndent("},", "    "));
      return builder.toString();
   }

   public static final String formatListBlock(Collection collection) {
      String result;
      // An empty collection gives just " }" with no indentation. Otherwise the elements are joined
      // with ",\n", wrapped in newlines and indented, followed by an unindented "},".
      if (collection.isEmpty()) {
         result = " }";
      } else {
         StringBuilder builder = new StringBuilder();
         String joined = AppListUtils.joinToString((Iterable)collection, (CharSequence)",\n", (CharSequence)"\n", (CharSequence)"\n", 0, (CharSequence)null, 56);
         builder.append(StringUtils.prependIndent(joined, "    "));
         builder.append("},");
         result = builder.toString();
      }

      return result;
   }

   public static final String formatCollectionEnd(Collection set) {
      StringBuilder builder = new StringBuilder();
      String joined = AppListUtils.joinToString((Iterable)set, (CharSequence)",", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, 62);
      builder.append(StringUtils.prependIndent(joined, "    "));
      // Same as formatCollectionBlock but closes with an indented " }" and no comma.
      builder.append(StringUtils.prependIndent(" }", "    "));
      return builder.toString();
   }

   public static final KSerializer wrapUnlessStable(KSerializer innerSerializer) {
      // A serializer whose descriptor already allows null is returned as is; any other is wrapped
      // in NullableSerializer so null values can be encoded and decoded.
      return innerSerializer.getDescriptor().isNullable() ? innerSerializer : new NullableSerializer(innerSerializer);
   }

   public static final int binarySearchLong(long[] haystack, int size, long needle) {
      int l = 0;
      int h = size - 1;

      while(l <= h) {
         int mid = l + h >>> 1;
         long midValue = haystack[mid];
         if (midValue < needle) {
            l = mid + 1;
         } else {
            if (midValue <= needle) {
               return mid;
            }

            h = mid - 1;
         }
      }

      return ~l;
   }

   // Shifts a 16-byte block left by one bit, reducing with 0x87 when the top bit falls out.
   public static byte[] xtimes(byte[] value) {
      if (value.length == 16) {
         byte[] result = new byte[16];

         for(int i = 0; i < 16; ++i) {
            // Each byte moves left one bit and takes the top bit of the next byte as its lowest
            // bit, treating the array as one big-endian 128-bit number.
            result[i] = (byte)(value[i] << 1 & 254);
            if (i < 15) {
               result[i] = (byte)(result[i] | (byte)(value[i + 1] >> 7 & 1));
            }
         }

         // value[0] >> 7 is an arithmetic shift, so it gives 0 or all ones; masking with 135
         // (0x87) applies the reduction only when the outgoing top bit was set.
         result[15] = (byte)(result[15] ^ (byte)(value[0] >> 7 & 135));
         return result;
      } else {
         ArgumentChecks.fail("value must be a block.");
         return null;
      }
   }

   public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
      float consumed;
      // API 31 and above report how much of the pull the effect used. Older releases only have
      // onPull, so all of deltaDistance is treated as used.
      if (Build.VERSION.SDK_INT >= 31) {
         consumed = effect.onPullDistance(deltaDistance, displacement);
      } else {
         effect.onPull(deltaDistance, displacement);
         consumed = deltaDistance;
      }

      return consumed;
   }

   // Accepts "key" (default preferences file) or "file/key".
   public static PrefFileKey parsePreferenceKey(Context context, String key) {
      if (!TextUtils.isEmpty((CharSequence)key)) {
         // The limit of -1 keeps trailing empty strings, so "file/" splits into ["file", ""] and
         // is then rejected for an empty key; three or more parts also return null.
         String[] split = key.split("/", -1);
         int length = split.length;
         String filename;
         if (length != 1) {
            if (length != 2) {
               return null;
            }

            filename = split[0];
            key = split[1];
         } else {
            // A bare key uses "<packageName>_preferences", the name of the app's default
            // SharedPreferences file. For example, "settings/theme" instead gives file "settings"
            // and key "theme".
            filename = String.valueOf(context.getPackageName()).concat("_preferences");
            key = split[0];
         }

         if (!TextUtils.isEmpty((CharSequence)filename) && !TextUtils.isEmpty((CharSequence)key)) {
            return new PrefFileKey(filename, key);
         }
      }

      return null;
   }

   public static void clearPreferenceKeys(Context context, HashSet keys) {
      // Keys are grouped by file: each file gets one editor, created the first time one of its
      // keys appears and cached in prefs.editors.
      PreferenceEditors prefs = new PreferenceEditors(context);
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         PrefFileKey parsed = parsePreferenceKey(context, key);
         // A key that does not parse is skipped; the others are still removed.
         if (parsed == null) {
            StringBuilder message = new StringBuilder();
            message.append("clearKeys: unable to process key: ");
            message.append(key);
            message.toString();
         } else {
            String fileName = parsed.fileName;
            if (!prefs.editors.containsKey(fileName)) {
               prefs.editors.put(fileName, prefs.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit());
            }

            ((SharedPreferences.Editor)prefs.editors.get(fileName)).remove(parsed.key);
         }
      }

      // Each editor is committed once, after all removals, and commit writes synchronously on the
      // calling thread.
      for(SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>)prefs.editors.values()) {
         editor.commit();
      }
   }

   public static boolean isUserUnlocked2(Context context) {
      // Uses the UserManager check of whether the current user is unlocked, which is when
      // credential-protected storage can be used.
      return context.getSystemService(UserManager.class).isUserUnlocked();
   }

   public static final int hashCombine(String value, int hash) {
      // Forwards to StringHelpers.hashCombine with hash first, then value, with 31 as the last
      // argument.
      return StringHelpers.hashCombine(hash, value, 31);
   }

   /**
    * The result starts from EMPTY, not from parent, so it holds only the provided locals. Each
    * value gets its own state, and default-only values are skipped where the parent has the local.
    */
   public static final PersistentCompositionLocalMap applyProvidedValues(ProvidedValue[] values, PersistentCompositionLocalMap parent) {
      PersistentCompositionLocalMap empty = PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();
      PersistentCompositionLocalMap.Builder builder = empty.builder();
      for(ProvidedValue provided : values) {
         androidx.compose.runtime.CompositionLocal local = provided.getCompositionLocal();
         // A value marked as overridable is always added; any other value is added only when the
         // parent has no entry for that local.
         if (provided.getCanOverride() || !parent.containsKey(local)) {
            builder.put(local, local.updatedStateOf$runtime_release(provided, (ValueHolder)null));
         }
      }

      // Only the builder started from the empty map is changed; parent is only read.
      return builder.build();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
