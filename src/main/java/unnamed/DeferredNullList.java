/*
 * Keeps a lazily created, duplicate-free list of non-null elements that may have elements removed
 * while iterations are in progress. While iterationDepth is nonzero, remove only nulls the slot
 * and sets hasNullEntries, which keeps positions stable for iterators. nonNullCount tracks the
 * live elements, and the list is dropped once that count reaches zero outside iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredNullList implements Iterable {
  public int iterationDepth;
  public boolean hasNullEntries;
  public ArrayList list;
  public int nonNullCount;

  @Override
  public final Iterator iterator() {
    return new DeferredNullIterator(this);
  }

  public final void add(Object element) {
    ArrayList arrayList;
    if (element != null) {
      arrayList = this.list;
      if (arrayList == null) {
        this.list = new ArrayList(4);
      } else if (arrayList.contains(element)) {
        return;
      }
      this.list.add(element);
      nonNullCount++;
    }
  }

  public final boolean remove(Object element) {
    ArrayList arrayList;
    if (element != null && (arrayList = list) != null) {
      int indexOf = arrayList.indexOf(element);
      if (indexOf != -1) {
        if (iterationDepth == 0) {
          list.remove(indexOf);
        } else {
          // Example: [a, b, c] at depth 1 with b removed becomes [a, null, c], and nonNullCount
          // drops to 2.
          hasNullEntries = true;
          list.set(indexOf, null);
        }
        int i = nonNullCount - 1;
        nonNullCount = i;
        if (i == 0 && iterationDepth == 0) {
          list = null;
        }
        return true;
      }
    }
    return false;
  }
}
