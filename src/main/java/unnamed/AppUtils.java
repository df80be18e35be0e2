/*
 * Static helpers for several unrelated jobs share this abstract class: decoding protobuf wire data
 * from byte arrays, emitting Compose layout nodes, blending colors, building small lists, managing
 * backup folders and setting up a thread pool. The decoders pass one ParseState through every
 * call. Each call leaves its decoded int in value, its long in longValue and its built object in
 * object, counts nesting in depth, and returns the position just past what it consumed. The backup
 * helpers report problems by appending to the shared logBuffer, which getLog reads back. All the
 * methods that touch that buffer lock on the AppUtils class. Instances exist only through
 * subclasses that implement the two abstract methods.
 */
package unnamed;

import ads_mobile_sdk.oo0;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.wnd.BatchShowAppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CachedNames;

public abstract class AppUtils implements ValueSource {
    /**
     * Puts the slider on value, kept inside its range and on its step (a value off the step would
     * make the slider throw when it draws).
     */
    public static void snapSliderValue(com.google.android.material.slider.Slider slider, int value) {
        final float from = slider.getValueFrom();
        // Clamp first, so a value outside the range snaps to an end instead of to a step beyond
        // it.
        float v = Math.max(from, Math.min(slider.getValueTo(), (float) value));
        final float step = slider.getStepSize();
        if (step > 0) {
            // Snap to the nearest step counted from valueFrom, then clamp again because rounding
            // can pass valueTo. With from 0, to 10 and step 3, a value of 10 gives round(3.33)=3,
            // so 9. A value of 37 with step 5 gives round(7.4)=7, so 35. A step of 0 or less means
            // a continuous slider, so no snapping is done.
            v = Math.min(slider.getValueTo(), from + Math.round((v - from) / step) * step);
        }
        slider.setValue(v);
    }

   public static SharedState sharedState;
   public static KeyRegistry keyStore;
   public static Object uiState;
   /**
    * Shared message buffer for the backup helpers. Every access goes through a method that is
    * synchronized on AppUtils.class or through a synchronized(AppUtils.class) block, so appends
    * from different threads do not interleave.
    */
   public static final StringBuilder logBuffer = new StringBuilder(512);
   public static final EmptyHelper emptyHelper = new EmptyHelper();
   /**
    * Shared zero-length result that toDescriptorArray returns for null or empty input, so no new
    * array is made.
    */
   public static final SerialDescriptor[] EMPTY_DESCRIPTORS = new SerialDescriptor[0];
   public static final CacheRef bufferPool = new CacheRef(16);
   public static final ConstantTag counterA = new ConstantTag(1);
   public static final BuilderTag counterB = new BuilderTag(1);

   public static final Set elementNames(SerialDescriptor descriptor) {
      // A descriptor that already caches its names returns its own set directly. The fallback
      // builds a fresh HashSet, so duplicate element names collapse into one entry.
      if (descriptor instanceof CachedNames) {
         return ((CachedNames) descriptor).getSerialNames();
      }
      HashSet names = new HashSet<>(descriptor.getElementsCount());
      int count = descriptor.getElementsCount();
      for (int index = 0; index < count; index++) {
         names.add(descriptor.getElementName(index));
      }
      return names;
   }

   /**
    * Reads a run of repeated message fields that share one tag. The caller has already consumed
    * the first tag, so offset points at the first length prefix. Each message is built, merged by
    * readMessage, frozen with makeImmutable and then added. On return, state.object holds the last
    * message read.
    */
   public static int readRepeatedMessage(ParseSchema schema, int tag, byte[] bytes, int offset, int limit,
         Internal.ProtobufList list, ParseState state) throws InvalidProtocolBufferException {
      Object message = schema.newInstance();
      int position = readMessage(message, schema, bytes, offset, limit, state);
      schema.makeImmutable(message);
      state.object = message;
      list.add(message);
      while (position < limit) {
         // Peek at the next tag without committing. If it differs, the loop ends and returns the
         // position before that tag, so the caller reads the tag again as the start of a different
         // field.
         int afterTag = readRawVarint32(bytes, position, state);
         if (tag != state.value) {
            break;
         }
         Object nextMessage = schema.newInstance();
         position = readMessage(nextMessage, schema, bytes, afterTag, limit, state);
         schema.makeImmutable(nextMessage);
         state.object = nextMessage;
         list.add(nextMessage);
      }
      return position;
   }

   /**
    * Emits one layout node holding the items that the content lambda declares. Each call is
    * wrapped in a restart group so the same arguments can be replayed on recomposition.
    */
   public static final void ComposeScreen(
      NodeModifier style, Bundle arrangement, int index, UnaryFunction content, Composer composer, int changed
   ) {
      composer.startRestartGroup(-2047392247);
      // Each argument adds its unchanged bit (2, 16, 128, 1024) or its changed bit (4, 32, 256,
      // 2048). The body is skipped only when the masked result is 1170, meaning all four arguments
      // are unchanged and bit 0 of changed is clear, and the composer also allows skipping.
      if ((((composer.changed(style) ? 4 : 2) | changed | (composer.changed(arrangement) ? 32 : 16)
            | (composer.changed(index) ? 256 : 128)
            | (composer.changedInstance(content) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         // The node factory is stored in the slot table on first composition and read back
         // afterwards, so the same factory object is used for the node's whole lifetime.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = ClipKey.nodeFactory;
            composer.updateRememberedValue(remembered);
         }

         ClickHandler nodeFactory = (ClickHandler) remembered;
         ContentAlignment spec = new ContentAlignment(index, 1);
         // The content lambda fills items through the ListHolder wrapper. The finished list and
         // the alignment spec are then wrapped into the lambda that emits the children inside the
         // node.
         ArrayList items = new ArrayList<>();
         content.invoke(new ListHolder(items));
         ItemListInvoker invoker = new ItemListInvoker(items, spec, 1);
         ComposeKey itemsLambda = new ComposeKey(-1074214206, true, invoker);
         composer.startReplaceableGroup(-683746039);
         composer.startReplaceableGroup(-548224868);
         composer.startReusableNode();
         // A new node is created only while the composer is inserting. On later passes the
         // existing node is reused and only its values are updated.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // Style, arrangement and horizontal alignment are written onto the node in this order,
         // before the children are emitted.
         GeneratedBase.setNodeValue(new UpdateLambda((byte) 28), composer, style);
         GeneratedBase.setNodeValue(new UpdateLambda((byte) 30), composer, arrangement);
         GeneratedBase.setNodeValue(new UpdateLambda((byte) 29), composer, new HorizontalContentAlignment(index));
         itemsLambda.invoke(composer, Integer.valueOf(0));
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
      }

      // A non-null scope means this group can be recomposed on its own. The registered block calls
      // ComposeScreen again with the same arguments and flags.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScreenRestartBlock(style, arrangement, index, content, changed));
      }
   }

   /**
    * A non-empty call returns a fixed-size list backed by the varargs array, so set() writes
    * through and add or remove fail. An empty call returns the shared EMPTY list.
    */
   public static List asListOrEmpty(Object... items) {
      if (items.length > 0) {
         return Arrays.asList(items);
      }
      return EmptyLists.EMPTY;
   }

   /**
    * Returns null, not an empty string, when nothing has been logged since the last clearLog.
    */
   public static String getLog() {
      synchronized (AppUtils.class) {
         StringBuilder builder = logBuffer;
         if (builder.length() != 0) {
            return builder.toString();
         }
      }
      return null;
   }

   /**
    * Always returns a new mutable ArrayList that holds copies of the item references. Empty input
    * gives an empty list rather than a shared constant.
    */
   public static ArrayList arrayListOf(Object... items) {
      if (items.length == 0) {
         return new ArrayList<>();
      }
      return new ArrayList<>(new ArrayCollection(items, true));
   }

   /**
    * Never returns normally. Every call throws ArithmeticException.
    */
   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }

   public static ListAccumulator newBuffer() {
      return new ListAccumulator(10);
   }

   /**
    * Returns the full screen size as a Rect anchored at 0,0. API 30 and above delegates to
    * DeviceUtils. Older versions use Display.getRealSize, which includes the system decoration
    * areas.
    */
   public static Rect getScreenSize(Context context) {
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (Build.VERSION.SDK_INT >= 30) {
         return DeviceUtils.getCurrentBounds(windowManager);
      }
      Display display = windowManager.getDefaultDisplay();
      Point size = new Point();
      display.getRealSize(size);
      Rect bounds = new Rect();
      bounds.right = size.x;
      bounds.bottom = size.y;
      return bounds;
   }

   // Continues decoding a varint whose first byte was negative.
   public static int readRawVarint32Slow(int firstByte, byte[] bytes, int offset, ParseState state) {
      byte byte1 = bytes[offset];
      int position1 = offset + 1;
      // Each byte adds its low 7 bits at the next multiple of 7, and the first byte with its high
      // bit clear ends the number. For bytes 0xAC 0x02, the first gives 44 and the second is
      // non-negative, so the value is 44 | 2<<7 = 300 and the method returns offset+1.
      int result = firstByte & 0x7f;
      if (byte1 >= 0) {
         state.value = result | byte1 << 7;
         return position1;
      }
      int result1 = result | (byte1 & 0x7f) << 7;
      int position2 = offset + 2;
      byte byte2 = bytes[position1];
      if (byte2 >= 0) {
         state.value = result1 | byte2 << 14;
         return position2;
      }
      int result2 = result1 | (byte2 & 0x7f) << 14;
      int position3 = offset + 3;
      byte byte3 = bytes[position2];
      if (byte3 >= 0) {
         state.value = result2 | byte3 << 21;
         return position3;
      }
      int result3 = result2 | (byte3 & 0x7f) << 21;
      int position4 = offset + 4;
      byte byte4 = bytes[position3];
      if (byte4 >= 0) {
         // Only the low four bits of the fifth byte fit in a 32-bit int. Its higher bits are
         // shifted out.
         state.value = result3 | byte4 << 28;
         return position4;
      }
      int result4 = result3 | (byte4 & 0x7f) << 28;
      int next;
      // Skip the remaining bytes of an over-long varint.
      while (true) {
         next = position4 + 1;
         if (bytes[position4] >= 0) {
            break;
         }
         position4 = next;
      }
      // Negative int32 values are written as 10-byte varints. The loop above consumes their extra
      // bytes, and only the low 32 bits collected so far are kept.
      state.value = result4;
      return next;
   }

   /**
    * 64-bit version of the varint reader, with the result stored in state.longValue. A
    * non-negative first byte is the whole value. Otherwise 7 bits are added per byte until a byte
    * with its high bit clear is read. For 0x96 0x01 the value is 22 | 1<<7 = 150.
    */
   public static int readRawVarint64(byte[] bytes, int offset, ParseState state) {
      long first = bytes[offset];
      int position = offset + 1;
      if (first >= 0L) {
         state.longValue = first;
         return position;
      }
      int next = offset + 2;
      byte current = bytes[position];
      long result = first & 0x7fL | (long) (current & 0x7f) << 7;
      int shift = 7;
      while (current < 0) {
         current = bytes[next];
         shift += 7;
         result |= (long) (current & 0x7f) << shift;
         next++;
      }
      state.longValue = result;
      return next;
   }

   public static final InputStream openStream(StreamSource source) {
      // The opened base stream is the first entry of streams. A layered wrapper is added after it
      // only when there are layers.
      InputStream baseStream = source.opener.open(source.path);
      ArrayList streams = new ArrayList<>();
      streams.add(baseStream);
      ArrayList decoders = source.decoders;
      if (!decoders.isEmpty()) {
         int defaultLevel = LayeredStream.DEFAULT_LEVEL;
         ArrayList layers = new ArrayList<>();
         Iterator decoderIterator = decoders.iterator();
         if (decoderIterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(decoderIterator);
         }
         LayeredStream layered;
         if (!layers.isEmpty()) {
            layered = new LayeredStream(baseStream, layers);
         } else {
            layered = null;
         }
         if (layered != null) {
            streams.add(layered);
         }
      }

      Iterator interceptorIterator = source.interceptors.iterator();
      if (!interceptorIterator.hasNext()) {
         // When there are no interceptors, reversing the list makes the last stream added, which
         // is the outermost wrapper if one exists, the one returned.
         Collections.reverse(streams);
         return (InputStream) streams.get(0);
      }
      if (interceptorIterator.next() == null) {
         InputStream stream = (InputStream) kotlin.collections.CollectionsKt.first(streams);
         throw null;
      }
      Assertions.fail();
      return null;
   }

   public static final SerialDescriptor[] toDescriptorArray(List list) {
      Collection collection = (Collection) list;
      // A null list and an empty list both become the shared EMPTY_DESCRIPTORS. Any other list is
      // copied into a new array.
      if (collection == null || collection.isEmpty()) {
         list = null;
      }
      if (list != null) {
         SerialDescriptor[] descriptors = (SerialDescriptor[]) ((Collection) list).toArray(new SerialDescriptor[0]);
         if (descriptors != null) {
            return descriptors;
         }
      }
      return EMPTY_DESCRIPTORS;
   }

   /**
    * Converts one sRGB channel in 0..1 to linear light. Below the threshold a straight line is
    * used, and above it a power curve. For example, 0.5 maps to about 0.214.
    */
   public static float srgbToLinear(float value) {
      if (value <= 0.04045F) {
         return value / 12.92F;
      }
      return (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
   }

   /**
    * Synchronized on the class, the same lock used by getLog and clearLog.
    */
   public static synchronized void appendLog(String text) {
      logBuffer.append(text);
   }

   public static ArrayList newArrayListOf(Object... items) {
      if (items.length == 0) {
         return new ArrayList<>();
      }
      return new ArrayList<>(new ArrayCollection(items, true));
   }

   /**
    * Lists the backup entries in the export folder, sorted, or returns null. The log is cleared
    * first, so afterwards it holds only this call's message: one for a missing export folder and
    * another for a folder with no matching files.
    */
   public static synchronized ExportDir[] getStorageVolumes(Context context) {
      clearLog();
      ExportDir exportDir = PrefWnd.getExportFile(context);
      if (exportDir == null) {
         logBuffer.append(context.getResources().getString(2131886471, "SD"));
         return null;
      }
      // Only entries accepted by the backup filter are returned, and an empty result is treated as
      // failure instead of being returned as a zero-length array.
      ExportDir[] files = exportDir.listFiltered(new BackupFileFilter(21));
      if (files.length == 0) {
         logBuffer.append(context.getResources().getString(2131886475, exportDir.getDisplayName()));
         return null;
      }
      Arrays.sort(files, new SortComparator(15));
      return files;
   }

   public static int readRawLittleEndian32(int offset, byte[] bytes) {
      int byte0 = bytes[offset] & 0xff;
      int byte1 = bytes[offset + 1] & 0xff;
      int byte2 = bytes[offset + 2] & 0xff;
      // Assembles four bytes with the lowest byte first. Bytes 01 02 03 04 give 0x04030201. The &
      // 0xff masks stop negative bytes from sign-extending into the higher bits.
      return (bytes[offset + 3] & 0xff) << 24 | (byte1 << 8 | byte0 | byte2 << 16);
   }

   /**
    * Opens the batch app-info window for the given package names. Nothing happens for a null or
    * empty list, or for a caller that is neither an Activity nor a Fragment.
    */
   public static void showBatchAppInfo(Object caller, ArrayList packageNames) {
      if (packageNames != null && !packageNames.isEmpty()) {
         Activity activity;
         if (caller instanceof Activity) {
            activity = (Activity) caller;
         } else {
            if (!(caller instanceof Fragment)) {
               return;
            }
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            activity = ((Fragment) caller).requireActivity();
         }

         Intent intent = new Intent(activity, BatchShowAppInfoWnd.class);
         // The launching component is passed along so the opened window can tell which screen
         // started it.
         intent.putExtra(BatchShowAppInfoWnd.callerKey, new ComponentName(activity, activity.getClass()));
         intent.putStringArrayListExtra(BatchShowAppInfoWnd.packageNamesKey, packageNames);
         // A Fragment caller starts the window through the fragment itself, not its activity. With
         // request code -1, Android delivers no result back to the caller in either branch.
         if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, -1, null);
            return;
         }
         activity.startActivityForResult(intent, -1);
      }
   }

   public static int readMessage(Object message, ParseSchema schema, byte[] bytes, int offset, int limit,
         ParseState state) throws InvalidProtocolBufferException {
      int position = offset + 1;
      // The length prefix is usually a single byte. A negative byte means a continuation bit is
      // set, and the slow path then finishes the varint and moves position past it.
      int length = bytes[offset];
      if (length < 0) {
         position = readRawVarint32Slow(length, bytes, position, state);
         length = state.value;
      }

      // The embedded message must fit between position and limit, and a negative length, which can
      // come from an overflowed varint, is rejected as well.
      if (length >= 0 && length <= limit - position) {
         // The depth counter is shared with readNestedMessage and readUnknownField, so any mix of
         // nested messages and groups is limited to fewer than 100 levels. Depth is restored
         // before returning.
         if (++state.depth < 100) {
            int end = position + length;
            schema.mergeFrom(message, bytes, position, end, state);
            state.depth--;
            state.object = message;
            return end;
         }
         NoSuchElements.error("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
         return 0;
      }
      NoSuchElements.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      return 0;
   }

   /**
    * Moves past one field's payload without keeping it and returns the new position. The field
    * number is tag>>>3 and must not be 0. The wire type is tag&7: 0 is a varint, 1 is 8 fixed
    * bytes, 2 is length-prefixed, 3 starts a group and 5 is 4 fixed bytes. Wire type 4 and the
    * unused types 6 and 7 go to the error branch.
    */
   public static int skipField(int tag, byte[] bytes, int offset, int limit, ParseState state)
         throws InvalidProtocolBufferException {
      if (tag >>> 3 != 0) {
         int wireType = tag & 7;
         if (wireType != 0) {
            if (wireType != 1) {
               if (wireType != 2) {
                  if (wireType != 3) {
                     if (wireType == 5) {
                        offset += 4;
                        return offset;
                     }
                     NoSuchElements.error("Protocol message contained an invalid tag (zero).");
                     return 0;
                  }
                  // Group: skip fields until the matching end-group tag.
                  int endTag = tag & ~7 | 4;
                  // The end tag keeps the field number and swaps the wire type for 4. For example,
                  // start tag 0x0B (field 1, group) pairs with end tag 0x0C.
                  int currentTag = 0;
                  // Each pass reads one tag and stops on the end tag. Any other tag has its field
                  // skipped by a recursive call, so groups inside groups are handled too.
                  for (; offset < limit; offset = skipField(currentTag, bytes, offset, limit, state)) {
                     offset = readRawVarint32(bytes, offset, state);
                     currentTag = state.value;
                     if (currentTag == endTag) {
                        break;
                     }
                  }
                  // The loop can also end by reaching limit, so success requires that the end tag
                  // was actually found.
                  if (offset <= limit && currentTag == endTag) {
                     return offset;
                  }
                  NoSuchElements.error("Failed to parse the message.");
                  return 0;
               }
               // Length-delimited field: the new position is the position after the length varint
               // plus the length itself.
               return readRawVarint32(bytes, offset, state) + state.value;
            }
            offset += 8;
            return offset;
         }
         // A varint field is read with the 64-bit reader, so payloads of up to ten bytes are
         // consumed completely.
         return readRawVarint64(bytes, offset, state);
      }
      NoSuchElements.error("Protocol message contained an invalid tag (zero).");
      return 0;
   }

   /**
    * Reads a length-prefixed byte field into state.object and returns the position after it.
    */
   public static int readBytes(byte[] bytes, int offset, ParseState state) throws InvalidProtocolBufferException {
      int position = readRawVarint32(bytes, offset, state);
      int length = state.value;
      if (length >= 0) {
         // The length is checked against the end of the whole array, not against a field or
         // message limit.
         if (length <= bytes.length - position) {
            if (length == 0) {
               state.object = ByteString.EMPTY;
               return position;
            }
            // The bytes are copied, so the ByteString does not share storage with the input array.
            // Length 0 reuses ByteString.EMPTY instead.
            state.object = ByteString.copyFrom(bytes, position, length);
            return position + length;
         }
         NoSuchElements.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
         return 0;
      }
      NoSuchElements.error("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
      return 0;
   }

   /**
    * Returns -1 for an empty list.
    */
   public static int lastIndexOf(List list) {
      return list.size() - 1;
   }

   /**
    * Parses a group-encoded nested message. It has no length prefix, and parseNested reads until
    * endTag. The call counts one level toward the same depth limit as readMessage.
    */
   public static int readNestedMessage(Object message, ParseSchema schema, byte[] bytes, int offset, int limit,
         int endTag, ParseState state) throws InvalidProtocolBufferException {
      NestedSchema nestedSchema = (NestedSchema) schema;
      if (++state.depth < 100) {
         int position = nestedSchema.parseNested(message, bytes, offset, limit, endTag, state);
         state.depth--;
         state.object = message;
         return position;
      }
      NoSuchElements.error("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
      return 0;
   }

   /**
    * Eight-byte version of readRawLittleEndian32. Each byte is masked to an unsigned long before
    * shifting, so a negative byte cannot set higher bits.
    */
   public static long readRawLittleEndian64(int offset, byte[] bytes) {
      return bytes[offset] & 0xffL
         | (bytes[offset + 1] & 0xffL) << 8
         | (bytes[offset + 2] & 0xffL) << 16
         | (bytes[offset + 3] & 0xffL) << 24
         | (bytes[offset + 4] & 0xffL) << 32
         | (bytes[offset + 5] & 0xffL) << 40
         | (bytes[offset + 6] & 0xffL) << 48
         | (bytes[offset + 7] & 0xffL) << 56;
   }

   /**
    * Creates an entry in the export folder named prefix plus a timestamp. It returns the entry
    * only if it exists afterwards; otherwise a message is appended to the log and null is
    * returned.
    */
   public static synchronized ExportDir createBackup(Context context, String prefix, boolean replaceLatest) {
      ExportDir exportDir = PrefWnd.getExportFile(context);
      if (exportDir == null) {
         logBuffer.append(context.getResources().getString(2131886110, "SD"));
         return null;
      }
      Date now = new Date(System.currentTimeMillis());
      // Locale.ENGLISH keeps the digits ASCII on any device locale, and the default time zone
      // makes the name show local time down to the second.
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH);
      format.setTimeZone(TimeZone.getDefault());
      String timestamp = format.format(now);
      // getStorageVolumes takes the same class lock again, which is allowed because Java monitors
      // are reentrant. It also clears the log as a side effect.
      if (replaceLatest) {
         // Remove earlier "latest_" backups before creating a new one.
         ExportDir[] files = getStorageVolumes(context);
         if (files != null) {
            for (ExportDir file : files) {
               String name = file.document.getName();
               if (name != null && name.startsWith("latest_")) {
                  file.document.delete();
               }
            }
         }
      }
      // A null prefix means the name is the bare timestamp.
      ExportDir backup = exportDir.resolve(prefix != null ? prefix + timestamp : timestamp);
      if (backup != null && backup.document.exists()) {
         return backup;
      }
      logBuffer.append(context.getResources().getString(2131886110, exportDir.getDisplayName()));
      return null;
   }

   /**
    * Null-safe equality. Two nulls, or the same reference twice, are equal. A null first argument
    * with a non-null second is not.
    */
   public static boolean objectsEqual(Object first, Object second) {
      if (first != second) {
         return first != null && first.equals(second);
      }
      return true;
   }

   /**
    * Zero elements give the shared EMPTY list and one element gives an immutable single-element
    * list. Any larger list is returned as it is, so the caller may get back the very list it
    * passed in.
    */
   public static final List singletonOrEmpty(List list) {
      int size = list.size();
      if (size != 0) {
         if (size != 1) {
            return list;
         }
         return Collections.singletonList(list.get(0));
      }
      return EmptyLists.EMPTY;
   }

   /**
    * Emits one keyed child node. The movable group keyed by key lets the node and its state follow
    * the key when items are reordered.
    */
   public static final void ComposeItem(
      long key, ContentAlignment spec, ComposeKey content, Composer composer, int changed
   ) {
      composer.startRestartGroup(-950740793);
      // The skip pattern 146 is 2|16|128. Only key and spec are checked here, so bit 128 and bit 0
      // come from the caller's changed flags alone.
      if ((((composer.changed(key) ? 4 : 2) | changed | (composer.changed(spec) ? 32 : 16)) & 0x93) == 146
            && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The movable group opened here is closed by endMovableGroup before the restart group
         // ends, keeping the groups properly nested.
         composer.startMovableGroup(1166141962, key);
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = ComposerKey.nodeFactory;
            composer.updateRememberedValue(remembered);
         }

         ClickHandler nodeFactory = (ClickHandler) remembered;
         composer.startReplaceableGroup(-683746039);
         composer.startReplaceableGroup(-548224868);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         GeneratedBase.setNodeValue(new UpdateLambda((byte) 0), composer, key);
         GeneratedBase.setNodeValue(new UpdateLambda((byte) 1), composer, spec);
         // The child content runs inside the node after key and spec have been written to it.
         content.invoke(composer, Integer.valueOf(6));
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         composer.endMovableGroup();
      }

      // On recomposition of this scope, the block calls the item again with the same key, spec,
      // content and flags.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new KindedInvoker(key, spec, content, changed, 1));
      }
   }

   /**
    * Freezes the buffer and returns it. An empty buffer is swapped for the shared
    * ListAccumulator.EMPTY, so the result may be a different object from the argument.
    */
   public static ListAccumulator finishBuffer(ListAccumulator buffer) {
      buffer.checkIsMutable();
      // checkIsMutable runs before the flag is set, so the flag is set only on a buffer that
      // passes that check.
      buffer.isReadOnly = true;
      if (buffer.length > 0) {
         return buffer;
      }
      return ListAccumulator.EMPTY;
   }

   /**
    * Reads a packed repeated int32 field: a byte-length prefix followed by back-to-back varints.
    * For bytes 03 01 02 03 the values 1, 2 and 3 are added and end is three bytes past the prefix.
    */
   public static int readPackedInt32(byte[] bytes, int offset, Internal.ProtobufList list, ParseState state)
         throws InvalidProtocolBufferException {
      Internal.IntList ints = (Internal.IntList) list;
      int position = readRawVarint32(bytes, offset, state);
      int end = state.value + position;
      while (position < end) {
         position = readRawVarint32(bytes, position, state);
         ints.add(state.value);
      }
      // A last varint that runs past the declared end leaves position beyond end, and that is
      // treated as truncated input.
      if (position == end) {
         return position;
      }
      NoSuchElements.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      return 0;
   }

   /**
    * Fast path: a non-negative first byte is the whole value. Anything longer goes to
    * readRawVarint32Slow, which starts at the second byte.
    */
   public static int readRawVarint32(byte[] bytes, int offset, ParseState state) {
      int position = offset + 1;
      byte first = bytes[offset];
      if (first >= 0) {
         state.value = first;
         return position;
      }
      return readRawVarint32Slow(first, bytes, position, state);
   }

   /**
    * Non-packed repeated int32: each value has its own tag. Reading stops before the first
    * different tag, in the same way as readRepeatedMessage.
    */
   public static int readRepeatedInt32(int tag, byte[] bytes, int offset, int limit, Internal.ProtobufList list,
         ParseState state) {
      Internal.IntList ints = (Internal.IntList) list;
      int position = readRawVarint32(bytes, offset, state);
      ints.add(state.value);
      while (position < limit) {
         int afterTag = readRawVarint32(bytes, position, state);
         if (tag != state.value) {
            break;
         }
         position = readRawVarint32(bytes, afterTag, state);
         ints.add(state.value);
      }
      return position;
   }

   /**
    * Reads a length-prefixed UTF-8 string into state.object. Length 0 gives the empty string
    * without calling the decoder.
    */
   public static int readString(byte[] bytes, int offset, ParseState state) throws InvalidProtocolBufferException {
      int position = readRawVarint32(bytes, offset, state);
      int length = state.value;
      if (length >= 0) {
         if (length == 0) {
            state.object = "";
            return position;
         }
         state.object = Utf8Codec.decode(bytes, position, length);
         return position + length;
      }
      NoSuchElements.error("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
      return 0;
   }

   /**
    * Shares the class lock with appendLog and getLog. getStorageVolumes calls it first.
    */
   public static synchronized void clearLog() {
      logBuffer.setLength(0);
   }

   // Blends two ARGB colors, interpolating the color channels in linear space.
   public static int blendColors(float fraction, int startColor, int endColor) {
      // Equal colors are returned unchanged, which skips the conversions and any rounding drift.
      if (startColor == endColor) {
         return startColor;
      }
      // Alpha is interpolated as a plain 0..1 value. Only the red, green and blue channels go
      // through the sRGB-to-linear conversion.
      float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
      float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
      float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
      float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
      float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
      float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
      float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
      float alpha = CursorHelper.lerp((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
      float red = CursorHelper.lerp(endRed, startRed, fraction, startRed);
      float green = CursorHelper.lerp(endGreen, startGreen, fraction, startGreen);
      float blue = CursorHelper.lerp(endBlue, startBlue, fraction, startBlue);
      float redValue = linearToSrgb(red) * 255.0F;
      float greenValue = linearToSrgb(green) * 255.0F;
      float blueValue = linearToSrgb(blue) * 255.0F;
      // Each channel is rounded back to 0..255 and packed as ARGB with alpha in the top byte.
      int alphaBits = Math.round(alpha * 255.0F) << 24;
      int colorBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
      return Math.round(blueValue) | colorBits;
   }

   /**
    * Inverse of srgbToLinear. The exponent is about 1/2.4, so 0.214 maps back to about 0.5.
    */
   public static float linearToSrgb(float value) {
      if (value <= 0.0031308F) {
         return value * 12.92F;
      }
      return (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
   }

   /**
    * Sets the keep-alive from the "gad:thread_keep_alive_time" config entry, with a default of 10
    * seconds, converted to milliseconds. It then makes the core size and the maximum size both
    * equal poolSize.
    */
   public static void configureThreadPool(ThreadPoolExecutor executor, int poolSize, oo0 config) {
      kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
      executor.setKeepAliveTime(TimeSpan.toMillis(((TimeSpan) config.a("gad:thread_keep_alive_time",
            TimeSpan.of(10, TimeUnit.SECONDS), ads_mobile_sdk.tm.j)).rawValue),
            TimeUnit.MILLISECONDS);
      // Order matters: the core size may never exceed the maximum size.
      if (poolSize > executor.getMaximumPoolSize()) {
         // Growing from max 4 to 8 raises the maximum first, so the new core size of 8 never
         // exceeds it.
         executor.setMaximumPoolSize(poolSize);
         executor.setCorePoolSize(poolSize);
         return;
      }
      // Shrinking from 8 to 2 lowers the core size first, so the maximum never drops below it.
      executor.setCorePoolSize(poolSize);
      executor.setMaximumPoolSize(poolSize);
   }

   /**
    * Same wire-type dispatch as skipField, but each value is stored in fields under its full tag.
    * Varints and fixed64 values are stored as long, fixed32 values as int, and length-delimited
    * data as a copied ByteString.
    */
   public static int readUnknownField(int tag, byte[] bytes, int offset, int limit, UnknownFieldStore fields,
         ParseState state) throws InvalidProtocolBufferException {
      if (tag >>> 3 != 0) {
         int wireType = tag & 7;
         if (wireType != 0) {
            if (wireType != 1) {
               if (wireType != 2) {
                  if (wireType != 3) {
                     if (wireType == 5) {
                        fields.put(tag, readRawLittleEndian32(offset, bytes));
                        offset += 4;
                        return offset;
                     }
                     NoSuchElements.error("Protocol message contained an invalid tag (zero).");
                     return 0;
                  }
                  // Group: read nested fields until the matching end-group tag.
                  int endTag = tag & ~7 | 4;
                  // Fields inside a group are collected in their own store, which is put into the
                  // parent under the start tag only after the matching end tag is found.
                  UnknownFieldStore groupFields = UnknownFieldStore.create();
                  // Group nesting counts toward the same depth limit as embedded messages.
                  if (++state.depth < 100) {
                     int currentTag = 0;
                     for (; offset < limit; offset = readUnknownField(currentTag, bytes, offset, limit, groupFields, state)) {
                        offset = readRawVarint32(bytes, offset, state);
                        currentTag = state.value;
                        if (currentTag == endTag) {
                           break;
                        }
                     }
                     state.depth--;
                     if (offset <= limit && currentTag == endTag) {
                        fields.put(tag, groupFields);
                        return offset;
                     }
                     NoSuchElements.error("Failed to parse the message.");
                     return 0;
                  }
                  NoSuchElements.error("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                  return 0;
               }
               // Length-delimited payload: bounds are checked against the whole array, and length
               // 0 stores the shared ByteString.EMPTY.
               int position = readRawVarint32(bytes, offset, state);
               int length = state.value;
               if (length >= 0) {
                  if (length <= bytes.length - position) {
                     if (length == 0) {
                        fields.put(tag, ByteString.EMPTY);
                     } else {
                        fields.put(tag, ByteString.copyFrom(bytes, position, length));
                     }
                     return position + length;
                  }
                  NoSuchElements.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                  return 0;
               }
               NoSuchElements.error("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
               return 0;
            }
            fields.put(tag, readRawLittleEndian64(offset, bytes));
            offset += 8;
            return offset;
         }
         // Varints are read as 64-bit values, so the stored number keeps all the bits of a
         // ten-byte varint.
         int position = readRawVarint64(bytes, offset, state);
         fields.put(tag, state.longValue);
         return position;
      }
      NoSuchElements.error("Protocol message contained an invalid tag (zero).");
      return 0;
   }

   /**
    * Sorts each key into exactly one of the builder's two maps according to its repeating flag,
    * and removes the key from the other map. Every entry gets the default value for its map, and
    * each null key goes to Checks.requireNonNull.
    */
   public static KeyMapBuilder buildKeyMap(Set keys) {
      KeyMapBuilder builder = new KeyMapBuilder();
      builder.tag = counterB;
      for (MapKey key : (Set<MapKey>) keys) {
         Checks.requireNonNull(key, "key");
         boolean repeating = key.repeating;
         HashMap repeatingValues = builder.repeatingValues;
         HashMap singleValues = builder.singleValues;
         if (repeating) {
            if (repeating) {
               singleValues.remove(key);
               repeatingValues.put(key, KeyMapBuilder.REPEATING_DEFAULT);
               continue;
            }
            Failures.failState("key must be repeating");
            return null;
         }
         repeatingValues.remove(key);
         singleValues.put(key, KeyMapBuilder.SINGLE_DEFAULT);
      }
      return builder;
   }

   /**
    * Subclasses create a new item from a name and an action. The class itself has no instance
    * fields.
    */
   public abstract AppUtils createItem(String name, UnaryFunction action);

   public abstract Object getValue();
}
