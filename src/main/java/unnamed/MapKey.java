package unnamed;

/** A key of a KeyMapBuilder: a repeating key holds several values, any other key one. */
public final class MapKey {
   public final boolean repeating;

   public MapKey(boolean repeating) {
      this.repeating = repeating;
   }
}
