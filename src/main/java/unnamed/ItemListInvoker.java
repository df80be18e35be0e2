/*
 * Renders a list of (id, item) pairs as keyed child content when invoked with a Composer and an
 * Integer of change flags. Each item gets a long key: its own id when one is given, otherwise a
 * negative id derived from its position. That key, the shared flagsOwner and a remembered lambda
 * wrapping ItemContent go to one of two renderers, depending on kind. The call always returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import java.util.ArrayList;

public final class ItemListInvoker implements SuspendFunction {
    /**
     * Zero selects SurfaceContent with ItemContent variant 0; every other value takes the default
     * branch, which uses ComposeItem with variant 1.
     */
    public final int kind;
    public final ArrayList items;
    public final ContentAlignment flagsOwner;

    public ItemListInvoker(ArrayList arrayList, ContentAlignment flagsOwner, int i) {
        this.kind = i;
        this.items = arrayList;
        this.flagsOwner = flagsOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the whole group only when the low two flag bits equal 2 and the composer
                // reports skipping; otherwise every item is emitted again.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    index = 0;
                    for (int i = 0; i < size; i++) {
                        Object obj3 = arrayList.get(i);
                        int i2 = index + 1;
                        // index is an int that rises by one per item, so a negative value means it
                        // has overflowed, and the call throws before any key is built from it.
                        if (index < 0) {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 pair2 = (Pair2) obj3;
                        Long l = (Long) pair2.first;
                        Describable describable = (Describable) pair2.second;
                        // Long.MIN_VALUE is reserved: an explicit id of that value counts as
                        // absent, so the item falls back to a positional key.
                        if (l != null && l.longValue() == Long.MIN_VALUE) {
                            l = null;
                        }
                        // Positional keys count down from -2^62, so index 0 gets
                        // -4611686018427387904 and index 2 gets -4611686018427387906, below most
                        // explicit ids.
                        long j = -4611686018427387904L - index;
                        if (l != null) {
                            j = l;
                        }
                        // This fires only when the key equals the reserved Long.MIN_VALUE, which a
                        // positional key reaches at index 2^62.
                        if (j == Long.MIN_VALUE) {
                            StateChecks.throwIllegalState("Implicit list item ids exhausted.");
                            return null;
                        }
                        AppUtilsKt.SurfaceContent(j, this.flagsOwner, ComposableLambdas.rememberComposeLambda(1419565165, new ItemContent(describable, 0), composer), composer, 384);
                        index = i2;
                    }
                    break;
                }
                composer.skipToGroupEnd();
                break;
            // Repeats the case 0 loop with the same key rules, differing only in the renderer, the
            // lambda key and the ItemContent variant.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ArrayList arrayList2 = this.items;
                    int size2 = arrayList2.size();
                    index = 0;
                    for (int i3 = 0; i3 < size2; i3++) {
                        Object obj4 = arrayList2.get(i3);
                        int i4 = index + 1;
                        if (index < 0) {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 pair22 = (Pair2) obj4;
                        Long l2 = (Long) pair22.first;
                        Describable describable2 = (Describable) pair22.second;
                        if (l2 != null && l2.longValue() == Long.MIN_VALUE) {
                            l2 = null;
                        }
                        long j2 = -4611686018427387904L - index;
                        if (l2 != null) {
                            j2 = l2;
                        }
                        if (j2 == Long.MIN_VALUE) {
                            StateChecks.throwIllegalState("Implicit list item ids exhausted.");
                            return null;
                        }
                        AppUtils.ComposeItem(j2, this.flagsOwner, ComposableLambdas.rememberComposeLambda(-563840653, new ItemContent(describable2, 1), composer2), composer2, 384);
                        index = i4;
                    }
                    break;
                }
                composer2.skipToGroupEnd();
                break;
        }
        return Unit.INSTANCE;
    }
}
