package unnamed;

public abstract class BaseCaseProvider extends BillingUtils {
   /**
    * Each subclass gives its output prefix through case_.
    */
   public abstract OutputPrefix case_();
}
