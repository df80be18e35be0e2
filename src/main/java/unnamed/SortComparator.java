/*
 * Orders objects for many different lists through one Comparator. The kind, fixed at construction,
 * picks the rule and the type both arguments are cast to, so objects of another type throw
 * ClassCastException. Several kinds share a rule, some reverse the order by swapping the
 * arguments, and the default branch compares scalar values by a type code.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    /**
     * Selects the case in compare; any value without its own case, including a negative one, uses
     * the default branch.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Used by the name and title kinds, comparing without regard to case.
        Comparator<String> ignoreCase = String.CASE_INSENSITIVE_ORDER;
        switch (kind) {
            case 0:
                return ignoreCase.compare(((NamedItem) lhs).name, ((NamedItem) rhs).name);
            case 1:
                // The arguments are swapped, so kinds 1, 9 and 18 give the reverse of
                // CamConstants.compareValues on document names.
                return CamConstants.compareValues(((ImportItem) rhs).document.getName(), ((ImportItem) lhs).document.getName());
            case 2:
                return ignoreCase.compare(((NamedItem) lhs).name, ((NamedItem) rhs).name);
            case 3: {
                AppEntry first = (AppEntry) lhs;
                AppEntry second = (AppEntry) rhs;
                // Kinds 3 and 21 share this rule; a null label on either side throws
                // NullPointerException.
                return first.label.compareToIgnoreCase(second.label);
            }
            case 4:
                return ignoreCase.compare(((ListEntry) lhs).title, ((ListEntry) rhs).title);
            case 5:
                return CamConstants.compareValues(((ListEntry) lhs).key, ((ListEntry) rhs).key);
            case 6:
            case 7: {
                // newest first, then by order id
                PurchaseRecord first = (PurchaseRecord) lhs;
                PurchaseRecord second = (PurchaseRecord) rhs;
                // The difference is kept as a long and only its sign is returned, so a large time
                // gap cannot overflow the int result; equal times fall through to order id
                // ascending.
                long diff = first.details.getTime() - second.details.getTime();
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
                // The scan stops at the shorter length. If no difference is found, the shorter
                // string comes first and equal lengths give 0. Example: "ab" and "xy" give 0
                // because both are shorter than 5, and "abcdX" sorts before "abcdXY".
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
                    // Only differing characters reach CharUtils.compareChars, and a result of 0 or
                    // more returns 1.
                    if (CharUtils.compareChars(left, right) >= 0) {
                        break;
                    }
                    return -1;
                }
                return 1;
            }
            case 9:
                return CamConstants.compareValues(((ImportItem) rhs).document.getName(), ((ImportItem) lhs).document.getName());
            case 10: {
                RankedItem first = (RankedItem) lhs;
                // Higher rank comes first, because the left rank is subtracted from the right.
                return ((RankedItem) rhs).getRank() - first.getRank();
            }
            case 11: {
                View view = (View) lhs;
                View view2 = (View) rhs;
                float z1 = view.getZ();
                float z2 = view2.getZ();
                // Higher Z comes first, and equal Z gives 0.
                return z1 > z2 ? -1 : z1 < z2 ? 1 : 0;
            }
            case 12: {
                OrderedItem first = (OrderedItem) lhs;
                OrderedItem second = (OrderedItem) rhs;
                return first.order - second.order;
            }
            case 13:
                return ignoreCase.compare(((NamedItem) lhs).name, ((NamedItem) rhs).name);
            case 14: {
                PrefetchTask first = (PrefetchTask) lhs;
                PrefetchTask second = (PrefetchTask) rhs;
                RecyclerView view = first.recyclerView;
                // A task with a RecyclerView sorts before one without. When both have one, or both
                // lack one, urgent tasks come first, then higher priority, then smaller distance.
                // Example: with equal urgency and priorities 2 and 5, the result is 5-2=3, so the
                // second task comes first.
                if ((view == null) != (second.recyclerView == null)) {
                    if (view == null) {
                        return 1;
                    }
                } else {
                    boolean urgent = first.urgent;
                    if (urgent == second.urgent) {
                        int result = second.priority - first.priority;
                        if (result == 0) {
                            result = first.distance - second.distance;
                        }
                        return result;
                    }
                    if (!urgent) {
                        return 1;
                    }
                }
                return -1;
            }
            case 15: {
                String first = ((ImportItem) lhs).document.getName();
                String second = ((ImportItem) rhs).document.getName();
                // Descending by case-sensitive name, and a null name on either side makes the pair
                // equal.
                return first != null && second != null ? -first.compareTo(second) : 0;
            }
            case 16: {
                WeightedItem first = (WeightedItem) lhs;
                WeightedItem second = (WeightedItem) rhs;
                // Ascending weight, using Integer.compare rather than subtraction.
                return Integer.compare(first.weight, second.weight);
            }
            case 17:
                // Natural ordering of the arguments themselves, which must be Comparable with each
                // other.
                return ((Comparable) lhs).compareTo((Comparable) rhs);
            case 18:
                return CamConstants.compareValues(((ImportItem) rhs).document.getName(), ((ImportItem) lhs).document.getName());
            case 19:
                return ignoreCase.compare(((NamedItem) lhs).name, ((NamedItem) rhs).name);
            case 20: {
                PositionedItem first = (PositionedItem) lhs;
                PositionedItem second = (PositionedItem) rhs;
                return first.position - second.position;
            }
            case 21: {
                AppEntry first = (AppEntry) lhs;
                AppEntry second = (AppEntry) rhs;
                return first.label.compareToIgnoreCase(second.label);
            }
            case 22:
            case 23:
                // Kinds 22 and 23 compare Map.Entry keys as Integer.
                return CamConstants.compareValues((Integer) ((Map.Entry) lhs).getKey(), (Integer) ((Map.Entry) rhs).getKey());
            case 24:
                return CamConstants.compareValues(((KeyedValue) lhs).key, ((KeyedValue) rhs).key);
            case 25:
                return CamConstants.compareValues(((KeyedRecord) lhs).key, ((KeyedRecord) rhs).key);
            case 26: {
                View leftView = (View) lhs;
                View rightView = (View) rhs;
                // The view with the smaller top comes first.
                return leftView.getTop() - rightView.getTop();
            }
            case 27: {
                SortableRow first = (SortableRow) lhs;
                SortableRow second = (SortableRow) rhs;
                return first.index - second.index;
            }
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
                    // A type code of 0 on either side throws NullPointerException before any
                    // subtraction.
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
