/*
 * Abstract BillingUtils subtype whose subclasses report a CaseKind through case_().
 */
package unnamed;

public abstract class BaseCaseProvider extends BillingUtils {
   public abstract CaseKind case_();
}
