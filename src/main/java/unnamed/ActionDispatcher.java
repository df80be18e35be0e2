package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleConfWnd;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

/**
 * kind selects the branch, and each branch casts position to its own type without checking. A
 * position of the wrong type throws ClassCastException.
 */
public final class ActionDispatcher implements UnaryFunction {
    public final byte kind;
    public Object position;

    /**
     * Sets kind 11 with position left null. Branch 11 checks for a null toggle, so this pairing
     * does not throw.
     */
    public ActionDispatcher() {
        this.kind = (byte) 11;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: nothing in the tree constructs it, and CallbackArg is nowhere: kept as a comment.
                // CallbackArg.dispatch((CallbackArg) obj, (Position) this.position, 0, 0);
                return Unit.INSTANCE;
            case 1:
                AppItem appItem = (AppItem) obj;
                // Collects the names of packages with a negative codeSize. It always returns
                // FALSE, whether or not a name was added.
                if (appItem.codeSize < 0) {
                    ((PackageSetBuilder) this.position).add(appItem.packageName);
                }
                return Boolean.FALSE;
            case 2:
                Boolean valueOf;
                // Returns TRUE and raises the flag only for a negative codeSize. The flag is never
                // cleared here.
                if (((AppItem) obj).codeSize >= 0) {
                    valueOf = Boolean.FALSE;
                } else {
                    ((AtomicBoolean) this.position).set(true);
                    valueOf = Boolean.TRUE;
                }
                return valueOf;
            case 3:
                // Kind 3: nothing in the tree constructs it, and SendChannel.trySend has a mangled name Java cannot call: kept as a comment.
                // ((SendChannel) this.position).trySend_JP2dKIU(null);
                return Unit.INSTANCE;
            case 4:
                ((Cancellable) this.position).cancel();
                return Unit.INSTANCE;
            case 5:
                // Kind 5 (a colour from Lab values): nothing in the tree constructs it, and ColorFactory/ColorSpaces are nowhere (the tree's Bounds is window bounds): kept as a comment.
                // Bounds bounds = (Bounds) obj;
                // float f = bounds.lightness;
                // // Lightness and alpha are clamped to [0, 1], and a and b to [-0.5, 0.5]. For
                // // example, lightness 1.3 becomes 1.0 and a of -0.7 becomes -0.5.
                // if (f < 0.0f) {
                //     f = 0.0f;
                // }
                // if (f > 1.0f) {
                //     f = 1.0f;
                // }
                // float f2 = bounds.a;
                // if (f2 < -0.5f) {
                //     f2 = -0.5f;
                // }
                // if (f2 > 0.5f) {
                //     f2 = 0.5f;
                // }
                // float f3 = bounds.b;
                // if (f3 < -0.5f) {
                //     f3 = -0.5f;
                // }
                // if (f3 > 0.5f) {
                //     f3 = 0.5f;
                // }
                // float f4 = bounds.alpha;
                // if (f4 < 0.0f) {
                //     f4 = 0.0f;
                // }
                // if (f4 > 1.0f) {
                //     f4 = 1.0f;
                // }
                // return new PackedRect(PackedRect.pack(ColorFactory.fromLab(f, f2, f3, f4, ColorSpaces.LAB), (ColorSource) this.position));
                return null;
            case 6:
                // Kind 6: nothing in the tree constructs it, and ResultSlot is nowhere: kept as a comment.
                // Object obj2 = this.position;
                // ResultSlot resultSlot = (ResultSlot) obj2;
                // // state and pending are both written under the slot's lock. Other code holding
                // // that lock sees both changes together.
                // synchronized (resultSlot.lock) {
                //     resultSlot.state = 5;
                //     resultSlot.pending = null;
                // }
                return Unit.INSTANCE;
            case 7:
                int index = ((Number) obj).intValue();
                ((List) this.position).get(index);
                return null;
            case 8:
                // Kind 8: nothing in the tree constructs it, and CancellableFuture's base BaseFuture (cancel) is nowhere: kept as a comment.
                // ((CancellableFuture) this.position).cancel(false);
                return Unit.INSTANCE;
            case 9:
                ((Set) this.position).add((String) obj);
                return null;
            case 10:
                Continuation2 continuation2 = (Continuation2) this.position;
                Unit unit = Unit.INSTANCE;
                continuation2.resumeWith(unit);
                return unit;
            case 11:
                boolean checked = ((Boolean) obj).booleanValue();
                Toggle toggle = (Toggle) this.position;
                if (toggle != null) {
                    toggle.enabled = checked;
                }
                return Unit.INSTANCE;
            case 12:
                // Kind 12: its one constructor, PointerInputNode, hands it a HandlerCoroutine (ContinuationHolder here), which is nowhere in the tree: kept as a comment.
                // Throwable cause = (Throwable) obj;
                // ContinuationHolder continuationHolder = (ContinuationHolder) this.position;
                // Continuation2 continuation = continuationHolder.continuation;
                // if (continuation != null) {
                //     continuation.resumeWithException(cause);
                // }
                // // Cleared after resuming so a later failure finds null and does not resume the
                // // same continuation again.
                // continuationHolder.continuation = null;
                return Unit.INSTANCE;
            case 13:
                // Kind 13: nothing in the tree constructs it, and FloatArrayHolder/AppRepository (and ValueSink.isReady) are nowhere: kept as a comment.
                // float[] fArr = ((FloatArrayHolder) obj).values;
                // ValueSink sink = (ValueSink) this.position;
                // // If the sink is not ready, the values are dropped rather than queued.
                // if (sink.isReady()) {
                //     AppRepository.forSink(sink).update(sink, fArr);
                // }
                return Unit.INSTANCE;
            case 14:
                // Kind 14: nothing in the tree constructs it, and SizeKind/SizeSource/SizeEntry are nowhere: kept as a comment.
                // long j = 0;
                // int ordinal = ((SizeKind) obj).ordinal();
                // // Ordinal 0 uses the primary entry's cacheSize. Ordinal 1 uses the primary entry's
                // // size, falling back to the secondary entry's cacheSize. Ordinal 2 uses the
                // // secondary entry's size. A missing entry gives 0.
                // if (ordinal == 0) {
                //     SizeEntry sizeEntry = ((SizeSource) this.position).primary.stats.entry;
                //     if (sizeEntry != null) {
                //         j = sizeEntry.cacheSize;
                //     }
                //     return new PackedRect(j);
                // } else if (ordinal == 1) {
                //     SizeSource sizeSource = (SizeSource) this.position;
                //     SizeEntry sizeEntry2 = sizeSource.primary.stats.entry;
                //     if (sizeEntry2 != null) {
                //         j = sizeEntry2.size;
                //     } else {
                //         SizeEntry sizeEntry3 = sizeSource.secondary.stats.entry;
                //         if (sizeEntry3 != null) {
                //             j = sizeEntry3.cacheSize;
                //         }
                //     }
                //     return new PackedRect(j);
                // } else if (ordinal == 2) {
                //     SizeEntry sizeEntry4 = ((SizeSource) this.position).secondary.stats.entry;
                //     if (sizeEntry4 != null) {
                //         j = sizeEntry4.size;
                //     }
                //     return new PackedRect(j);
                // } else {
                //     ExceptionUtils.unreachable();
                //     return null;
                // }
                return null;
            default:
                Integer widgetId = (Integer) obj;
                Context context = (Context) this.position;
                int appWidgetId = widgetId;
                int mode = WidgetCircleConfWnd.UNSET;
                Intent intent = new Intent(context, WidgetCircleConfWnd.class);
                intent.putExtra("appWidgetId", appWidgetId);
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // Context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return null;
        }
    }

    public ActionDispatcher(Object obj, byte b) {
        this.kind = b;
        this.position = obj;
    }
}
