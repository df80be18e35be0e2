package unnamed;

/**
 * Holds one boolean that is fixed at construction.
 */
public final class BooleanValue extends ta {
   public final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }
}
