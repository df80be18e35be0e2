/*
 * Lazily created process-wide holder of plain public fields, made through double-checked locking
 * on a volatile reference. The fields carry no locking of their own, so only the creation of the
 * instance is synchronized.
 */
package unnamed;

public final class  LazyConfig   {
     /**
      * Volatile so that a thread which sees a non-null instance also sees the field values written
      * before it was published.
      */
     public volatile static LazyConfig instance;

   public static LazyConfig getInstance() {
      LazyConfig i;

      // Reads the volatile field once into a local, so the common path after creation needs a
      // single volatile read.
      i = instance;

      if ( i == null ) {

         // Double-checked locking
         synchronized (LazyConfig. class) {
            // Checked again under the lock because another thread may have created the instance
            // between the first check and taking the lock.
            if ((i = instance) == null) {
               i = new LazyConfig();
               // The three int fields start at Integer.MIN_VALUE rather than 0, so any real value,
               // including 0, differs from the starting one.
               i.hyperOsVersionCode = Integer.MIN_VALUE;
               i.lineageSdkVersion = Integer.MIN_VALUE;
               i.intThree = Integer.MIN_VALUE;
               // publish only after the fields are set
               instance = i;
            }
         }
      }
      return (i);

   }

   public String                             hyperOsVersionName;
   public String                             lineageBuildVersion;
   public String                             stringThree;
   public String                             stringFour;
   public String                             stringFive;
   public int                                hyperOsVersionCode;
   public int                                lineageSdkVersion;
   public int                                intThree;
   public long                               longOne;
   public char                               charOne;
   public char                               charTwo;
   public char                               charThree;
   public char                               charFour;
   public char                               charFive;
   public char                               charSix;
   public char                               charSeven;
   public char                               charEight;
   public char                               charNine;

}  // end LazyConfig
