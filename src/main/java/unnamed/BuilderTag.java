package unnamed;

/** The tag a KeyMapBuilder carries, told apart by kind (AppUtils.counterB is kind 1). */
public final class BuilderTag {
   public final int kind;

   public BuilderTag(int kind) {
      this.kind = kind;
   }
}
