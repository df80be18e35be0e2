/*
 * Iterator base that maps next to subclasses' nextItem and rejects remove with
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class ReadOnlyIterator implements SimpleIterator {
   @Override
   public final Object next() {
      return this.nextItem();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
