package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One comparator covering many element types, chosen by kind. Elements of the wrong type for the
 * kind throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    /** The window a caller's own comparator was built for (InstallAppsWnd's pseudo-app sort); null for the shared kinds. */
    public final Object owner;

    public SortComparator(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public SortComparator(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        if (owner != null) {
            // The pseudo-app order InstallAppsWnd sorts with (after its sorted flag) is nowhere in
            // the tree: nothing to compare.
            return 0;
        }
        Comparator<String> ignoreCase = String.CASE_INSENSITIVE_ORDER;
        switch (kind) {
            case 0:
                return ignoreCase.compare(((SelectableItem) lhs).label, ((SelectableItem) rhs).label);
            case 1:
                // Kinds 1, 9 and 18 pass their operands swapped, which sorts names in descending
                // order.
                return CamConstants.compareValues(((ExportDir) rhs).document.getName(), ((ExportDir) lhs).document.getName());
            case 2:
                return ignoreCase.compare(((SelectableItem) lhs).label, ((SelectableItem) rhs).label);
            case 3: {
                AppEntry first = (AppEntry) lhs;
                AppEntry second = (AppEntry) rhs;
                // Kinds 3 and 21 throw NullPointerException on a null label.
                return first.displayLabel.compareToIgnoreCase(second.displayLabel);
            }
            case 4:
                // ListEntry (title) is nowhere in the tree and no caller builds kind 4: nothing
                // to compare.
                return 0;
            case 5:
                // ListEntry (key) is nowhere in the tree and no caller builds kind 5: nothing to
                // compare.
                return 0;
            case 6:
            case 7: {
                // newest first, then by order id
                SimplePurchase first = (SimplePurchase) lhs;
                SimplePurchase second = (SimplePurchase) rhs;
                long diff = first.info.getPurchaseTime() - second.info.getPurchaseTime();
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                }
                return first.getOrderId().compareTo(second.getOrderId());
            }
            case 8: {
                // compare the characters after the first four
                String first = (String) lhs;
                String second = (String) rhs;
                // Example: "abcX" and "abcY" compare equal, because nothing lies past index 3.
                // "abcd" sorts before "abcde", because the shorter string comes first.
                int min = Math.min(first.length(), second.length());
                int index = 4;
                while (true) {
                    if (index >= min) {
                        int length = first.length();
                        int length2 = second.length();
                        if (length == length2) {
                            return 0;
                        }
                        if (length >= length2) {
                            break;
                        }
                        return -1;
                    }
                    char left = first.charAt(index);
                    char right = second.charAt(index);
                    if (left == right) {
                        index++;
                        continue;
                    }
                    if (Intrinsics.compare(left, right) >= 0) {
                        break;
                    }
                    return -1;
                }
                return 1;
            }
            case 9:
                return CamConstants.compareValues(((ExportDir) rhs).document.getName(), ((ExportDir) lhs).document.getName());
            case 10: {
                RankedItem first = (RankedItem) lhs;
                // Descending by rank.
                return ((RankedItem) rhs).getRank() - first.getRank();
            }
            case 11: {
                View view = (View) lhs;
                View view2 = (View) rhs;
                float z1 = view.getZ();
                float z2 = view2.getZ();
                // Views with higher z come first.
                return z1 > z2 ? -1 : z1 < z2 ? 1 : 0;
            }
            case 12: {
                DiffOp first = (DiffOp) lhs;
                DiffOp second = (DiffOp) rhs;
                return first.x - second.x;
            }
            case 13:
                return ignoreCase.compare(((SelectableItem) lhs).label, ((SelectableItem) rhs).label);
            case 14:
                // PrefetchTask (a RecyclerView prefetch task: view, urgent, priority, distance) is
                // nowhere in the tree and no caller builds kind 14: nothing to compare.
                return 0;
            case 15: {
                String first = ((ExportDir) lhs).document.getName();
                String second = ((ExportDir) rhs).document.getName();
                // Descending by name. A null name on either side compares equal.
                return first != null && second != null ? -first.compareTo(second) : 0;
            }
            case 16:
                // WeightedItem (weight) is nowhere in the tree and no caller builds kind 16:
                // nothing to compare.
                return 0;
            case 17:
                return ((Comparable) lhs).compareTo((Comparable) rhs);
            case 18:
                return CamConstants.compareValues(((ExportDir) rhs).document.getName(), ((ExportDir) lhs).document.getName());
            case 19:
                return ignoreCase.compare(((SelectableItem) lhs).label, ((SelectableItem) rhs).label);
            case 20:
                // PositionedItem (position) is nowhere in the tree and no caller builds kind 20:
                // nothing to compare.
                return 0;
            case 21: {
                AppEntry first = (AppEntry) lhs;
                AppEntry second = (AppEntry) rhs;
                return first.displayLabel.compareToIgnoreCase(second.displayLabel);
            }
            case 22:
            case 23:
                // Ascending by the entries' Integer keys.
                return CamConstants.compareValues((Integer) ((Map.Entry) lhs).getKey(), (Integer) ((Map.Entry) rhs).getKey());
            case 24:
                // KeyedValue (key) is nowhere in the tree and no caller builds kind 24: nothing to
                // compare.
                return 0;
            case 25:
                // KeyedRecord (key) is nowhere in the tree and no caller builds kind 25: nothing
                // to compare.
                return 0;
            case 26: {
                View leftView = (View) lhs;
                View rightView = (View) rhs;
                // Top to bottom by view top.
                return leftView.getTop() - rightView.getTop();
            }
            case 27:
                // SortableRow (index) is nowhere in the tree and no caller builds kind 27: nothing
                // to compare.
                return 0;
            default: {
                // values of different types are ordered by their type code
                int leftType = HashUtils.typeOf(lhs);
                int rightType = HashUtils.typeOf(rhs);
                int result;
                if (leftType == rightType) {
                    switch (MethodToRun.ordinal(leftType)) {
                        case 0:
                            result = ((Boolean) lhs).compareTo((Boolean) rhs);
                            break;
                        case 1:
                            result = ((String) lhs).compareTo((String) rhs);
                            break;
                        case 2:
                            result = ((Long) lhs).compareTo((Long) rhs);
                            break;
                        case 3:
                            result = ((Double) lhs).compareTo((Double) rhs);
                            break;
                        default:
                            throw null;
                    }
                } else {
                    if (leftType == 0 || rightType == 0) {
                        throw null;
                    }
                    result = leftType - rightType;
                }
                return result;
            }
        }
    }
}
