/*
 * Class initialization builds a WorkManager logger tag; VALUE is fixed at zero.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
   public static final int VALUE;

   static {
      VALUE = 0;
      androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
   }
}
