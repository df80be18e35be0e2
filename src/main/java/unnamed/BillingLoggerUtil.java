/*
 * Builds the two billing log messages and a short exception summary, and reports any failure
 * through BillingLog instead of throwing. Both message builders fill a builder and return the
 * built message. Each calls copyOnWrite on the builder before writing to its instance directly.
 * Optional fields are left unset when they hold their empty value: UNSPECIFIED action, zero
 * sub-code or reason, null description. A null action or result makes the call throw inside its
 * try, so the method logs a warning and returns null.
 */
package unnamed;

public abstract class BillingLoggerUtil {
   public static final int DEFAULT_FLAG;

   static {
      DEFAULT_FLAG = 0;
      int flags = BillingBroadcastConfig.FLAGS;
   }

   public static BillingLogEvent buildLogEvent(int code, BroadcastAction action) {
      try {
         MessageLiteBuilder builder = BillingLogEvent.newBuilder();
         // copyOnWrite comes before each direct write to builder.instance; the setters on the
         // builder itself need no such call.
         builder.copyOnWrite();
         BillingLogEvent.setCode((BillingLogEvent)builder.instance, code);
         // UNSPECIFIED leaves the action field unset; a null action throws here and ends in the
         // null return.
         if (!action.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
            builder.copyOnWrite();
            BillingLogEvent.setAction((BillingLogEvent)builder.instance, action);
         }

         BillingLogEvent event = (BillingLogEvent)builder.build();
         return event;
      } catch (Exception e) {
         BillingLog.logWarning("BillingLogger");
         return null;
      }
   }

   public static PurchaseLogEvent buildPurchaseEvent(int reason, int type, ResultInfo result, String description, BroadcastAction action) {
      try {
         PageMessageBuilder details = PageMessage.newBuilder();
         details.setCode(result.code);
         String message = result.message;
         details.copyOnWrite();
         PageMessage.setTitle((PageMessage)details.instance, message);
         int subCode = result.subCode;
         // A zero sub-code is taken as absent, so only non-zero values reach the width field.
         if (subCode != 0) {
            details.copyOnWrite();
            PageMessage.setWidth((PageMessage)details.instance, subCode);
         }

         // The reason is written only when non-zero.
         if (reason != 0) {
            details.setReason(reason);
         }

         if (description != null) {
            details.copyOnWrite();
            PageMessage.setDescription((PageMessage)details.instance, description);
         }

         // The finished details builder is nested into the outer event, which then gets the type
         // and the optional action.
         EventBuilder event = PurchaseLogEvent.newBuilder();
         event.setDetails(details);
         event.setType(type);
         if (!action.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
            event.copyOnWrite();
            PurchaseLogEvent.setAction((PurchaseLogEvent)event.instance, action);
         }

         return (PurchaseLogEvent)event.build();
      } catch (Throwable e) {
         BillingLog.logWarning("BillingLogger");
         return null;
      }
   }

   /**
    * Yields "SimpleName:message" cut to 40 characters, or null for a null exception. For example,
    * IllegalStateException("bad") gives "IllegalStateException:bad".
    */
   public static String exceptionSummary(Exception exception) {
      if (exception == null) {
         return null;
      } else {
         try {
            String summary = exception.getClass().getSimpleName();
            StringBuilder builder = new StringBuilder();
            builder.append(summary);
            builder.append(":");
            String message = exception.getMessage();
            // A null message still keeps the colon, as in "IllegalStateException:".
            if (message == null) {
               message = "";
            }

            builder.append(message);
            summary = builder.toString();
            int level = BillingLog.level;
            // Longer summaries keep only their first 40 characters.
            if (summary.length() > 40) {
               summary = summary.substring(0, 40);
            }

            return summary;
         } catch (Throwable e) {
            BillingLog.logWarning("BillingLogger");
            return null;
         }
      }
   }
}
