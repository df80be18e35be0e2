package unnamed;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class CommonUtils3 {

   public static int sampleSize = 2;
   public static Integer cachedMaxSize;
   public static final Object LOCK = new Object();
   public static final SettingKey SMALL_POOL = new SettingKey(2);
   public static final CacheRef LARGE_POOL = new CacheRef(26);

   /**
    * Builds Headers from alternating name and value strings, so an odd count fails. Names are
    * trimmed and must not be null; values are checked exactly as given.
    */
   public static Headers headersOf(String... inputNamesAndValues) {
      try {
         if (inputNamesAndValues.length % 2 == 0) {
            // Trimming works on a clone, so the caller's array is never written to.
            String[] headers = inputNamesAndValues.clone();
            int length = headers.length;
            int index = 0;
            int next;
            for (int i = 0; i < length; i = next) {
               next = i + 1;
               String name = headers[i];
               if (name == null) {
                  Preconditions.fail("Headers cannot be null");
                  return null;
               }
               headers[i] = StringUtils.trim(name).toString();
            }

            // Visits each even index, where a name sits with its value right after it. An empty
            // array gives a negative last, so no pair is checked.
            int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, headers.length - 1, 2);
            if (last >= 0) {
               while (true) {
                  int following = index + 2;
                  String name = headers[index];
                  String value = headers[index + 1];
                  checkHeaderName(name);
                  checkHeaderValue(value, name);
                  if (index == last) {
                     break;
                  }
                  index = following;
               }
            }
            return new Headers(headers);
         }
         Preconditions.fail("Expected alternating header names and values");
         return null;
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, leaves unchanged and without being declared.
         throw rethrow(thrown);
      }
   }

   public static MutableList doubleCapacity(MutableList list) {
      // An empty list asks for capacity 0.
      return list.withCapacity(list.size() * 2);
   }

   /**
    * Prepares and starts fetching at most once per state. Errors are logged rather than thrown,
    * and the same state comes back on every path.
    */
   // Remote-config start: InitState, FetchTasks and AppHolder.instance are held nowhere; nothing calls it (the banner kind that did is a comment).
//   public static InitState initAndFetch() {
//      InitState state = AppHolder.instance;

//      if (!state.initialized) {
//         FetchTasks fetch = (FetchTasks) state.tasks;

//         if (fetch != null) {
//            try {
//               BaseApplication app = BaseApplication.appBase;
//               ContextUtils.getContext();
               // When the "udrc" flag is true, the fetch is skipped but prepare still runs.
//               boolean skipFetch = RemoteSettings.instance.getPreferences("_RemoteConfig").getBoolean("udrc", false);
//               if (state.initialized) {
//                  if (!skipFetch) {
//                     Task[] tasks = new Task[2];
//                     Task config = tasks[0] = fetch.configLoader.load();
//                     Task flags = tasks[1] = fetch.flagsLoader.load();
//                     MiscUtils.whenAllTasks(tasks).addOnSuccessListener(
//                             fetch.executor,
//                             new Continuation2(fetch, config, flags, 6)
//                     );
//                     return state;
//                  }
//               } else {
                  // The flag is set before prepare, so a prepare that throws is logged and is not
                  // retried on a later call.
//                  state.initialized = true;

//                  fetch.prepare();

//                  if (!skipFetch) {
//                     fetch.startNow();
//                     return state;
//                  }
//               }
//            } catch (Throwable thrown) {
//               BaseApplication app = BaseApplication.appBase;
//               ContextUtils.logError("InitAndFetch", thrown);
//            }
//         }
//      }

//      return state;
//   }

   /**
    * Walks from index up through parentOf until it reaches a negative index. Each node is recorded
    * with the previously visited node as its parent; the first node gets parentIndex. Nodes
    * without a value are recorded with EmptyMarker.
    */
   // Compose slot-table tooling copy: TreeNodes, TreeCollector, NodeRef are held nowhere; nothing in the build calls it.
//   public static final ArrayList collectNodes(TreeNodes nodes, int index, Integer parentIndex) {
//      Object parent = parentIndex;
//      Collector collector = new TreeCollector(nodes);
//      int childIndex = nodes.parentOf(index);
//      NodeRef childNodeRef = nodes.nodeAt(index);

      // Walks up the chain of parents, recording each node with its own parent
//      while (index >= 0) {
//         Object value = nodes.hasValue(index) ? nodes.valueAt(nodes.data, index) : EmptyMarker.INSTANCE;
//         collector.add(nodes.keyAt(index), value, nodes.meta.countAt(index), parent);
//         if (childIndex >= 0) {
//            NodeRef nextNodeRef = nodes.nodeAt(childIndex);
//            int nextIndex = nodes.parentOf(childIndex);
//            NodeRef currentNodeRef = childNodeRef;
//            childNodeRef = nextNodeRef;
//            index = childIndex;
//            childIndex = nextIndex;
//            parent = currentNodeRef;
//            continue;
//         }
//         index = childIndex;
//         parent = childNodeRef;
//      }

//      return (ArrayList) collector.result;
//   }

   public static final Object runBlocking(SuspendFunction block) {
      // Clears the current thread's interrupt flag, so a pending interrupt is discarded before the
      // block runs.
      Thread.interrupted();
      BackgroundTaskContinuation continuation = new BackgroundTaskContinuation(block, null, 22);
      try {
         return AdSizeFactory.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, continuation);
      } catch (InterruptedException e) {
         throw rethrow(e);
      }
   }

   // Packs two floats into one long, the first one in the high 32 bits
   public static final long packFloats(float var0, float var1) {
      long high = Float.floatToRawIntBits(var0);
      // The mask stops sign extension. For -1.0f the bits are 0xBF800000, and unmasked they would
      // fill the high 32 bits with ones. Raw bits keep NaN payloads.
      return Float.floatToRawIntBits(var1) & 0xffffffffL | high << 32;
   }

   // MenuItemWrapper and ProgressListener are held nowhere; nothing in the build calls it.
//   public static MenuItemWrapper wrapMenuItem(Menu menu, MenuItem item, ProgressListener listener) {
//      return new MenuItemWrapper(menu, item, listener);
//   }

   /**
    * Converts each pair into an android Pair for a scene transition. An empty array gives options
    * with no shared elements.
    */
   public static ActivityOptionsHolder makeTransitionOptions(Activity activity, TransitionPair... transitionPairs) {
      Pair[] pairs = new Pair[transitionPairs.length];

      for (int i = 0; i < transitionPairs.length; i++) {
         TransitionPair transitionPair = transitionPairs[i];
         pairs[i] = Pair.create((View) transitionPair.view, (String) transitionPair.transitionName);
      }

      return new ActivityOptionsHolder(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
   }

   /**
    * Unless cachedMaxSize is assigned elsewhere first, this returns Integer.MAX_VALUE.
    */
   public static synchronized int getMaxSize() {
      if (cachedMaxSize == null) {
         cachedMaxSize = Integer.MAX_VALUE;
      }

      return cachedMaxSize;
   }

   /**
    * Truncates or zero-pads the array. For [1, 2, 3], length 5 gives [1, 2, 3, 0, 0] and length 2
    * gives [1, 2]. A negative length is reported as an illegal argument.
    */
   public static float[] copyFloats(float[] source, int newLength) {
      if (newLength >= 0) {
         int length = source.length;
         if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
         }
         int min = Math.min(newLength, length);
         float[] copy = new float[newLength];
         System.arraycopy(source, 0, copy, 0, min);
         return copy;
      }
      ProtoSerializationAdapter.throwIllegalArgument();
      return null;
   }

   /**
    * Allows tab and the characters 0x20 to 0x7E. Only the first bad character is reported; a
    * newline at index 3 gives "Unexpected char 0x0a at 3 ...".
    */
   public static void checkHeaderValue(String value, String name) {
      int length = value.length();
      int next;
      for (int i = 0; i < length; i = next) {
         next = i + 1;
         char c = value.charAt(i);
         if (c != '\t' && (' ' > c || c >= '\u007f')) {
            String message = String.format("Unexpected char %#04x at %d in %s value", (int) c, i, name);
            // The header-value suffix helpers (Constants2.isEmpty, CommonUtils.prependString) are held nowhere: the message goes without the value.
//            Preconditions.failMessage(CommonUtils.prependString(Constants2.isEmpty(name) ? "" : CommonUtils.prependString(value, ": "), message));
            Preconditions.failMessage(message);
            return;
         }
      }
   }

   /**
    * Grows by half plus one, and if that is still too small, jumps to the smallest power of two at
    * or above minCapacity. For 10 and 12 this gives 16; for 10 and 40 it gives 64. A negative
    * minCapacity fails.
    */
   public static int newCapacity(int currentCapacity, int minCapacity) {
      if (minCapacity >= 0) {
         if (minCapacity <= currentCapacity) {
            return currentCapacity;
         }
         int proposed = currentCapacity + (currentCapacity >> 1) + 1;
         if (proposed < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            proposed = highestOneBit + highestOneBit;
         }
         // A sum that overflowed past Integer.MAX_VALUE wraps negative, so it is capped.
         return proposed < 0 ? Integer.MAX_VALUE : proposed;
      }
      Preconditions.fail("cannot store more than Integer.MAX_VALUE elements");
      return 0;
   }

   /**
    * Collects the entry at expectedIndex and the entries reached through nextIndex. A frozen or
    * empty buffer gives EmptyLists.EMPTY.
    */
   // Compose slot-table tooling copy: BufferState, TreeCollector, GroupDeltas are held nowhere; nothing in the build calls it.
//   public static final List collectChildren(BufferState buffer, Integer parentIndex, int expectedIndex, Integer precomputedEnd) {
//      Object parent = parentIndex;
//      if (!buffer.frozen && buffer.size() != 0) {
//         Collector collector = new TreeCollector(buffer);
//         int nextIndex;
//         if (precomputedEnd != null) {
//            nextIndex = precomputedEnd;
//         } else {
//            nextIndex = buffer.rootIndex;
//            if (nextIndex < 0) {
//               nextIndex = buffer.nextIndex(buffer.data, expectedIndex);
//            }
//         }
         // Without a given parent, the parent becomes the entry's offset from the end of the data
         // plus any recorded delta.
//         if (parentIndex == null) {
//            int dataOffset = buffer.dataSize - buffer.dataIndex(buffer.data, buffer.slot(expectedIndex));
//            GroupDeltas deltas = buffer.deltas;
//            GroupDelta delta;
//            int extra;
//            if (deltas != null && (delta = (GroupDelta) deltas.get(expectedIndex)) != null) {
//               extra = delta.value;
//            } else {
//               extra = 0;
//            }
//            parentIndex = dataOffset + extra;
//            parent = parentIndex;
//         }
         // Each entry takes 5 ints. When expectedIndex lies past the data, the walk starts at
         // nextIndex instead.
//         int address = buffer.slot(expectedIndex) * 5;
//         int[] data = buffer.data;
//         int key;
//         if (address < data.length) {
//            key = buffer.keyAt(expectedIndex);
//         } else {
//            int following = nextIndex >= 0 ? buffer.nextIndex(data, nextIndex) : nextIndex;
//            key = buffer.keyAt(nextIndex);
//            expectedIndex = nextIndex;
//            nextIndex = following;
//         }
//         while (expectedIndex >= 0) {
//            int slot = buffer.slot(expectedIndex);
            // When bit 0x20000000 of the entry's second int is set, the value is recorded;
            // otherwise EmptyMarker stands in.
//            collector.add(key, (buffer.data[slot * 5 + 1] & 0x20000000) != 0 ? buffer.valueAt(expectedIndex) : EmptyMarker.INSTANCE, buffer.countAt(expectedIndex), parent);
//            parent = buffer.nodeAt(expectedIndex);
//            if (nextIndex >= 0) {
//               int following = buffer.nextIndex(buffer.data, nextIndex);
//               key = buffer.keyAt(nextIndex);
//               expectedIndex = nextIndex;
//               nextIndex = following;
//               continue;
//            }
//            expectedIndex = nextIndex;
//         }
//         return (ArrayList) collector.result;
//      }
//      return EmptyLists.EMPTY;
//   }

   /**
    * LazyWrapper and SerializableProvider come back as they are, so repeated calls never wrap
    * twice. Serializable providers get a SerializableProvider and all others a LazyWrapper.
    */
   public static LazyProvider asSerializable(LazyProvider provider) {
      if (!(provider instanceof LazyWrapper)) {
         if (provider instanceof SerializableProvider) {
            return provider;
         }
         if (provider instanceof Serializable) {
            return new SerializableProvider(provider);
         }
         LazyWrapper wrapper = new LazyWrapper();
         wrapper.provider = provider;
         return wrapper;
      }
      return provider;
   }

   public static final void updateValue(Composer composer, Object value, SuspendFunction block) {
      // While inserting, the value is always applied; otherwise an equal remembered value skips
      // both steps.
      if (!composer.getInserting() && CommonUtils.equalsNullSafe(composer.rememberedValue(), value)) {
         return;
      }
      composer.updateRememberedValue(value);
      composer.apply(value, (kotlin.jvm.functions.Function2) block);
   }

   /**
    * Each parameter has 3 bits in changed, at 0x6, 0x30 and 0x180. A result of 4 means changed and
    * 2 means unchanged. The group keys are fixed, and changing one changes the group's identity
    * between compositions.
    */
   // Glance Box copy: its node factory, alignment, property setters (DispatchingFunction kinds 0/1) and restart scope are held nowhere in the tree; nothing is emitted.
//   public static final void SlotWrapper(Modifier2 modifier2, Alignment2 alignment2, ComposableLambda composable, Composer composer, int changed, int defaults) {
//      composer.startRestartGroup(227045628);
//      int dirty;
//      if ((changed & 6) == 0) {
//         dirty = (composer.changed(modifier2) ? 4 : 2) | changed;
//      } else {
//         dirty = changed;
//      }

//      int alignmentDefault = defaults & 2;
//      if (alignmentDefault != 0) {
//         dirty |= 0x30;
//      } else if ((changed & 0x30) == 0) {
//         dirty |= composer.changed(alignment2) ? 32 : 16;
//      }

//      if ((changed & 0x180) == 0) {
//         dirty |= composer.changedInstance(composable) ? 256 : 128;
//      }

//      Alignment2 alignment;
      // 0x93 == 0x92 holds only when all three parameters are known unchanged and bit 0 is clear.
      // A defaulted alignment counts as unchanged.
//      if ((dirty & 0x93) == 146 && composer.getSkipping()) {
//         composer.skipToGroupEnd();
//         alignment = alignment2;
//      } else {
//         if (alignmentDefault != 0) {
//            alignment = Alignment2.DEFAULT;
//         } else {
//            alignment = alignment2;
//         }

//         composer.startReplaceableGroup(1849434622);
//         Object remembered = composer.rememberedValue();
//         if (remembered == EmptyMarker.INSTANCE) {
//            remembered = DefaultModelConstructor.INSTANCE;
//            composer.updateRememberedValue(remembered);
//         }

//         NodeFactory factory = (NodeFactory) remembered;
//         composer.endNodeGroup(false);
//         LayoutNodeFactory nodeFactory = (LayoutNodeFactory) factory;
//         composer.startReplaceableGroup(-683746039);
         // Only the content bits pass on to the lambda. A dirty value of 0x100 gives 0x106, and
         // 0x106 >> 6 & 0xe = 4 (changed); 0x80 gives 2 (unchanged).
//         int contentChanged = (dirty & 0x380 | 6) & 0x380 | 6;
//         composer.startReplaceableGroup(-548224868);
//         composer.startReusableNode();
         // The node is created on first composition and reused afterwards.
//         if (composer.inserting) {
//            composer.createNode(nodeFactory);
//         } else {
//            composer.useNode();
//         }

//         updateValue(composer, modifier2, new DispatchingFunction(0, (byte) 0));
//         updateValue(composer, alignment, new DispatchingFunction(1, (byte) 0));
//         composable.invoke(composer, Integer.valueOf(contentChanged >> 6 & 0xe));
//         composer.endNodeGroup(true);
//         composer.endNodeGroup(false);
//         composer.endNodeGroup(false);
//      }

//      StateHolder scope = composer.endRestartGroup();
//      if (scope != null) {
         // On recomposition the scope is restarted with the original changed and defaults values.
//         scope.onChange = new ArgsInvoker(modifier2, alignment, composable, changed, defaults);
//      }
//   }

   /**
    * A name must be non-empty and use only 0x21 to 0x7E, so spaces and tabs are rejected.
    */
   public static void checkHeaderName(String name) {
      if (name.length() > 0) {
         int length = name.length();
         int next;
         for (int i = 0; i < length; i = next) {
            next = i + 1;
            char c = name.charAt(i);
            if ('!' > c || c >= '\u007f') {
               Preconditions.failMessage(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
               break;
            }
         }
         return;
      }
      Preconditions.fail("name is empty");
   }

   /**
    * Sized for a 0.75 load factor, so 12 gives 16. Sizes below 3 get one extra slot, and negative
    * sizes are rejected. From 2^30 up, the result is Integer.MAX_VALUE.
    */
   public static int expectedHashSize(int expectedSize) {
      if (expectedSize < 3) {
         com.google.common.base.Preconditions.checkArgument(expectedSize >= 0, "expectedSize cannot be negative but was: %s", expectedSize);
         return expectedSize + 1;
      }
      if (expectedSize < 1073741824) {
         return (int) Math.ceil(expectedSize / 0.75);
      }
      return Integer.MAX_VALUE;
   }

   /**
    * Splits path data at command letters, then reads each segment's numbers. For example,
    * "M1-2.5.5" gives M with [1, -2.5, 0.5]. An empty string gives no segments.
    */
   public static PathSegment[] parsePathData(String pathData) {
      ArrayList list = new ArrayList<>();
      int start = 0;
      int end;
      for (end = 1; end < pathData.length(); end++) {
         // Advance to the next command letter, skipping exponent markers
         for (; end < pathData.length(); end++) {
            char c = pathData.charAt(end);
            // Each product is at most zero only inside 'A'..'Z' or 'a'..'z'. 'e' and 'E' are left
            // out because they mark exponents.
            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e'
                    && c != 'E') {
               break;
            }
         }
         String val = pathData.substring(start, end).trim();
         if (!val.isEmpty()) {
            float[] values;
            if (val.charAt(0) != 'z' && val.charAt(0) != 'Z') {
               try {
                  // The string's length bounds the number count, and copyFloats trims the array to
                  // the count actually read.
                  float[] results = new float[val.length()];
                  int length = val.length();
                  int count = 0;
                  int position = 1;
                  while (position < length) {
                     boolean previousWasExponent = false;
                     boolean secondDot = false;
                     boolean foundSeparator = false;
                     boolean endsWithSignOrDot = false;
                     int current;
                     for (current = position; current < val.length(); current++) {
                        char c = val.charAt(current);
                        if (c != ' ') {
                           if (c != 'E' && c != 'e') {
                              switch (c) {
                                 case ',':
                                    previousWasExponent = false;
                                    foundSeparator = true;
                                    break;
                                 case '-':
                                    // A minus that is not first and does not follow an exponent
                                    // starts a new number. position stays on it, so the sign is
                                    // kept.
                                    if (current != position && !previousWasExponent) {
                                       previousWasExponent = false;
                                       foundSeparator = true;
                                       endsWithSignOrDot = true;
                                       break;
                                    }
                                    previousWasExponent = false;
                                    break;
                                 case '.':
                                    // A second dot starts a new number, so ".5.5" reads as 0.5 and
                                    // 0.5.
                                    if (!secondDot) {
                                       previousWasExponent = false;
                                       secondDot = true;
                                       break;
                                    }
                                    previousWasExponent = false;
                                    foundSeparator = true;
                                    endsWithSignOrDot = true;
                                    break;
                                 default:
                                    previousWasExponent = false;
                                    break;
                              }
                           } else {
                              // After e or E, a minus belongs to the exponent, as in "1e-5".
                              previousWasExponent = true;
                           }
                        } else {
                           previousWasExponent = false;
                           foundSeparator = true;
                        }
                        if (foundSeparator) {
                           break;
                        }
                     }
                     if (position < current) {
                        results[count] = Float.parseFloat(val.substring(position, current));
                        count++;
                     }
                     if (endsWithSignOrDot) {
                        position = current;
                     } else {
                        position = current + 1;
                     }
                  }
                  values = copyFloats(results, count);
               } catch (NumberFormatException e) {
                  throw new RuntimeException("error in parsing \"" + val + "\"", e);
//                  return null; // unreachable after the throw
               }
            } else {
               values = new float[0];
            }
            char type = val.charAt(0);
            list.add(new PathSegment(type, values));
         }
         start = end;
      }
      // A command letter in the last character, such as a closing "z", is added here with no
      // values.
      if (end - start == 1 && start < pathData.length()) {
         char type = pathData.charAt(start);
         float[] values = new float[0];
         list.add(new PathSegment(type, values));
      }
      return (PathSegment[]) list.toArray(new PathSegment[0]);
   }

   // Throws any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
