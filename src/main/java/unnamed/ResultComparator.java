/*
 * Orders results so that error results sort after all others, comparing the rest by their sort
 * keys or by a supplied evaluator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ResultComparator implements Comparator {
   public final Evaluator evaluator;
   public final ExecutionContext context;

   public ResultComparator(Evaluator evaluator, ExecutionContext executionContext) {
      this.evaluator = evaluator;
      this.context = executionContext;
   }

   @Override
   public final int compare(Object first, Object second) {
      Result left = (Result)first;
      boolean leftIsError = left instanceof ErrorResult;
      Result right = (Result)second;
      boolean isError;
      // Two errors compare equal, an error against a non-error returns 1 and the reverse returns
      // -1, so errors gather at the end in an ascending sort.
      if (leftIsError) {
         if (right instanceof ErrorResult) {
            isError = true;
         } else {
            isError = false;
         }

         if (isError) {
            return 0;
         }

         return 1;
      } else {
         if (right instanceof ErrorResult) {
            isError = true;
         } else {
            isError = false;
         }

         if (isError) {
            return -1;
         } else {
            // With an evaluator, it runs on the list [left, right] in the stored context and its
            // value converted to int is the result; without one, sort keys compare naturally.
            Evaluator current = this.evaluator;
            if (current == null) {
               return left.getSortKey().compareTo(right.getSortKey());
            }

            List pair = Arrays.asList(new Result[]{left, right});
            return (int)Conversions.toInt(current.evaluate(this.context, pair).getValue());
         }
      }
   }
}
