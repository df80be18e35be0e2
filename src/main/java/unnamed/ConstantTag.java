package unnamed;

/** A tag object told apart by kind (AppUtils.counterA is kind 1). */
public final class ConstantTag {
   public final int kind;

   public ConstantTag(int kind) {
      this.kind = kind;
   }
}
