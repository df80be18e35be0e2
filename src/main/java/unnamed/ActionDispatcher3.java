/*
 * Implements a one-argument function whose behaviour is fixed by the kind byte chosen at
 * construction; invoke switches on that byte to run one of many small bodies. Several kinds return
 * a constant or the argument unchanged. Others convert between packed and unpacked float pairs,
 * notify listeners under a shared lock, prune date-keyed tag sets, or walk a Context chain to an
 * Activity. Any kind without its own case, 0 to 28, falls to the default branch, which expects a
 * Flag argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ActionDispatcher3 implements UnaryFunction {
  /**
   * Selects the branch invoke runs. Values 0 to 28 have their own cases, and every other value
   * reaches the default branch.
   */
  public final byte kind;

  public ActionDispatcher3(byte b) {
    this.kind = b;
  }

  /**
   * The source and flag are ignored, so objects built this way always run branch 5.
   */
  public ActionDispatcher3(ActionSource source, boolean flag) {
    this.kind = 5;
  }

  /**
   * Only the byte is kept; the object argument is not stored.
   */
  public ActionDispatcher3(Object o, byte saved) {
    this.kind = saved;
  }

  @Override
  public final Object invoke(Object o) {
    final Object arg = o;
    int i = 0;
    switch (kind) {
      case 0:
        return Boolean.FALSE;
      case 1:
        return new PackedValue(0L);
      case 2:
        return arg;
      case 3: {
        // Unpacks the two floats stored in the high and low 32 bits.
        final gus packed = (gus) arg;
        // Example: a packed value of 0x3F80000040000000 yields 1.0f from the high half as the
        // first argument and 2.0f from the low half as the second.
        return new ign(Float.intBitsToFloat((int) (packed.鱭 >> 32)),
            Float.intBitsToFloat((int) (packed.鱭 & 0xffffffffL)));
      }
      case 4: {
        final ign size = (ign) arg;
        // Passes the argument's two float fields to Geometry.packFloats in field order and wraps
        // the packed result.
        return new gus(Geometry.packFloats(size.鱭, size.譾));
      }
      case 5:
        ((cli) arg).趯(false);
        return gof.鱭;
      case 6:
        return Base642.create(0.0f, 0.0f, null, 7);
      case 7:
        try {
          ((File) arg).getCanonicalFile().getAbsolutePath();
        } catch (IOException e) {
          throw sneakyThrow(e);
        }
        return new EmptyState();
      case 8:
        return gau.襫;
      case 9:
        return arg;
      case 10:
        return gof.鱭;
      case 11:
        return gof.鱭;
      case 12: {
        // Adds three entries to the builder. Each pairs an integer id with a ComposeKey wrapping a
        // ComposeCameraKey of kind 17, 18 or 16, and each call passes the same trailing 29.
        final xy builder = (xy) arg;
        final ComposeCameraKey vlActivity = new ComposeCameraKey((byte) 17);
        xy.鱭(builder, Integer.valueOf(2131886693), new ComposeKey(2056879330, true, vlActivity), 29);
        final ComposeCameraKey vlActivity2 = new ComposeCameraKey((byte) 18);
        xy.鱭(builder, Integer.valueOf(2131886837), new ComposeKey(779398941, true, vlActivity2), 29);
        final ComposeCameraKey vlActivity3 = new ComposeCameraKey((byte) 16);
        xy.鱭(builder, Integer.valueOf(2131886836), new ComposeKey(1009770336, true, vlActivity3), 29);
        return gof.鱭;
      }
      case 13: {
        final Object lockObj = LockUtils.LOCK;
        // Every listener runs while LockUtils.LOCK is held. The size is read once before the loop,
        // and i is the counter declared at the top of invoke, still 0 here, so entries added
        // during the walk are not visited.
        synchronized (lockObj) {
          final List listeners = LockUtils.listeners;
          for (int listSize = ((Collection) listeners).size(); i < listSize; i++) {
            ((UnaryFunction) listeners.get(i)).invoke(arg);
          }
        }
        return gof.鱭;
      }
      case 14:
        return gof.鱭;
      case 15:
        Host.copy$default((Host) arg, 0L, 0L, 0L, null, 126);
        return gof.鱭;
      case 16: {
        // Every Set-valued tag is kept only if its set contains the date key for the current time;
        // a kept tag's set is replaced by an unmodifiable set holding just that key. Tags without
        // the key are removed. The number kept is stored under Keys.COUNT, and that key is removed
        // when none were kept.
        final TagStore tagStore = (TagStore) arg;
        long count = 0L;
        for (Map.Entry tag : (Set<Map.Entry>) tagStore.getMap().entrySet()) {
          if (!(tag.getValue() instanceof Set)) {
            continue;
          }
          Tag key = (Tag) tag.getKey();
          Set value = (Set) tag.getValue();
          String b = Keys.dateKey(System.currentTimeMillis());
          if (!value.contains(b)) {
            tagStore.remove(key);
          } else {
            HashSet set = new HashSet<>(1);
            Object element = b;
            Objects.requireNonNull(element);
            if (!set.add(element)) {
              Errors.report(element, "duplicate element: ");
              return null;
            }
            tagStore.put(key, Collections.unmodifiableSet(set));
            ++count;
          }
        }
        final Tag countKey = Keys.COUNT;
        if (count == 0L) {
          tagStore.remove(countKey);
        } else {
          tagStore.put(countKey, count);
        }
        return null;
      }
      case 17:
        return Boolean.TRUE;
      case 18:
        return gof.鱭;
      case 19:
        ClassRefs.get(Worker2.class).stop();
        android.os.Process.myPid();
        return new TagStore(true);
      case 20: {
        final Map map = Names.MAP;
        return Boolean.TRUE;
      }
      case 21:
        return gof.鱭;
      case 22: {
        // Expects a list of at least two Numbers. Items 0 and 1 become the two int arguments, and
        // a shorter list makes get throw IndexOutOfBoundsException.
        final List range = (List) arg;
        return new fjh(((Number) range.get(0)).intValue(), ((Number) range.get(1)).intValue());
      }
      case 23:
        return gof.鱭;
      case 24:
        return gof.鱭;
      case 25:
        return gof.鱭;
      case 26: {
        // Walks the ContextWrapper chain up to the hosting Activity, if any.
        Context activity = null;
        for (Context current = (Context) LocalValues.current((clv) arg, ComposeCameraKit.HELPER);
            current instanceof ContextWrapper;
            current = ((ContextWrapper) current).getBaseContext()) {
          if (current instanceof Activity) {
            activity = current;
            break;
          }
        }
        // The walk stops at the first context that is not a ContextWrapper, so null is returned
        // when no Activity is found in the chain.
        return (Activity) activity;
      }
      case 27: {
        final csn listener = (csn) arg;
        // Acts only when ジ() is true and the continuation's 鸙 is false. A non-null value only
        // calls 雥. A null callback clears three fields and then calls 雥. Otherwise two fields are
        // cleared, 虪 is called and the callback is stored in 鷨.
        if (listener.ジ()) {
          final ewy continuation = listener.覾;
          if (!continuation.鸙) {
            final UnaryFunction listener2 = listener.鑱.getCallback();
            if (listener.鑱.getValue() != null) {
              continuation.雥();
            } else if (listener2 == null) {
              continuation.鸒 = null;
              continuation.灗 = null;
              continuation.鷨 = null;
              continuation.雥();
            } else {
              continuation.鸒 = null;
              continuation.灗 = null;
              continuation.虪(listener, 9223372034707292159L, 0L);
              continuation.鷨 = listener2;
            }
          }
        }
        return gof.鱭;
      }
      case 28: {
        final csn listener3 = (csn) arg;
        if (listener3.ジ()) {
          final CancellationHandle schedule = listener3.顩;
          // Only a non-null handle is passed on to 鱺.
          if (schedule != null) {
            listener3.覾.鱺(schedule);
          }
        }
        return gof.鱭;
      }
      default:
        // The argument must be a Flag, or the cast throws ClassCastException.
        final Flag transform = (Flag) arg;
        transform.transform = true;
        return gof.鱭;
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable, so the original exception propagates unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
