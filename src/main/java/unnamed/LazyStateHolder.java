/*
 * Exposes one shared instance whose get returns its LazyRef's value cast to ChaChaState; that
 * state object is built when the holder is.
 */
package unnamed;

public final class LazyStateHolder implements LazyProvider {
   public static final LazyStateHolder INSTANCE = new LazyStateHolder();
   public final LazyRef lazy;

   public LazyStateHolder() {
      this.lazy = new LazyRef(new ChaChaState());
   }

   @Override
   public final Object get() {
      return (ChaChaState)this.lazy.value;
   }
}
