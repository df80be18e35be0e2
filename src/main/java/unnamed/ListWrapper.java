/*
 * A read-only list view that forwards get, size and isPartial to the backing list and exposes that
 * list as its delegate collection; no copy is made, so changes to the backing list show through.
 */
package unnamed;

public final class ListWrapper extends ReadOnlyListBase {

  public final BackingList list;

  public ListWrapper(BackingList list) {
    this.list = list;
  }

  @Override
  public final Object get(int index) {
    return list.get(index);
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final boolean isPartial() {
    return list.isPartial();
  }

  @Override
  public final CollectionBase delegateCollection() {
    return list;
  }
}
