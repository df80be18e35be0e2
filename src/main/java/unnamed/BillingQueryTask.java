/*
 * Runs one deferred billing request when the connection setup reports back through onEvent: either
 * a product-details query or a purchase consumption, chosen by the kind byte set by the
 * constructor used. The callback and listener fields are untyped Objects, so they hold different
 * types for each kind, and onEvent casts them back. A failed setup result is forwarded straight to
 * the listener or sink. On success the request goes to the manager's billingClient. An exception
 * thrown while building or sending becomes a code-6 ResponseInfo carrying the exception text,
 * which is reported to the manager and handed to the same receiver.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A billing request run once the connection is up. Kind 0 queries the details of products (the
 * answer goes to a DetailsListener); kind 1 consumes a purchase (the answer goes to an EventSink).
 */
public final class BillingQueryTask implements EventListener {
   // Selects which of the two constructors built this task.
   public final byte kind;
   /**
    * Supplies billingClient, the context used to build error responses, and reportError, which
    * sees each outcome before the receiver does.
    */
   public final BillingManager manager;
   /**
    * For kind 0 this is the product type set on every product; for kind 1 it is the token passed
    * to consume.
    */
   public final String docId;
   /**
    * For kind 0 this holds the List of product ids; for kind 1 it holds the EventSink.
    */
   public final Object callback;
   public final Object listener;

   /**
    * kind 1: consumes the purchase whose token is docId; callback is the sink of the result and
    * listener the purchase.
    */
   public BillingQueryTask(BillingManager manager, String docId, EventSink callback, SimplePurchase listener) {
      this.kind = (byte)1;
      this.manager = manager;
      this.docId = docId;
      this.callback = callback;
      this.listener = listener;
   }

   /**
    * Product-details request: productIds is stored in callback, docId is the product type, and
    * listener receives the details.
    */
   public BillingQueryTask(BillingManager manager, List productIds, String docId, DetailsListener listener) {
      this.kind = (byte)0;
      this.manager = manager;
      this.callback = productIds;
      this.docId = docId;
      this.listener = listener;
   }

   @Override
   public final void onEvent(ResponseInfo result) {
      byte kind = this.kind;
      String docId = this.docId;
      BillingManager manager = this.manager;
      Object callback = this.callback;
      Object listener = this.listener;
      // Any kind other than 0 falls to the consume path in default.
      switch(kind) {
      case 0: {
         DetailsListener productListener = (DetailsListener)listener;
         BillingConnection client = manager.billingClient;
         // When the setup result is not a success, no query is made and the listener gets that
         // same result with null details.
         if (BillingUtils.isSuccess(result)) {
            if (client != null) {
               try {
                  ArrayList products = new ArrayList();
                  for (String productId : (List<String>)callback) {
                     QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                     productBuilder.setProductId(productId);
                     productBuilder.setProductType(docId);
                     String productType = docId;
                     QueryProductDetailsParams.Product product;
                     // The type "first_party" is refused for every id: each one is logged and
                     // replaced by null. For example, ids ["a","b"] with that type give the list
                     // [null, null].
                     if (!"first_party".equals(productType)) {
                        if (productId == null) {
                           BillingHelper.logMessage("Product id must be provided.");
                           product = null;
                        } else if (productType == null) {
                           BillingHelper.logMessage("Product type must be provided.");
                           product = null;
                        } else {
                           product = productBuilder.build();
                        }
                     } else {
                        BillingHelper.logMessage("Serialized doc id must be provided for first party products.");
                        product = null;
                     }

                     // A null product is still added, so the list always has one entry per id, and
                     // only an empty id list trips the check below.
                     products.add(product);
                  }

                  QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                  if (products.isEmpty()) {
                     // Thrown inside the try, so it reaches the listener as a code-6 error rather
                     // than escaping onEvent.
                     throw new IllegalArgumentException("Product list must be set to a non empty list.");
                  }

                  paramsBuilder.setProductList(products);
                  QueryProductDetailsParams params = paramsBuilder.build();
                  // This runs when the query completes, with category 2 reported before the
                  // listener is called, for failures as well as successes.
                  client.queryProductDetails(params, (detailsResult, details) -> {
                     manager.reportError(detailsResult, 2);
                     productListener.onDetails(detailsResult, details);
                  });
               } catch (Throwable e) {
                  String message = e.toString();
                  ResponseInfo error = BillingUtils.createResponse(6, manager.context, message);
                  manager.reportError(error, 5);
                  productListener.onDetails(error, null);
               }
            }
         } else {
            productListener.onDetails(result, null);
         }

         return;
      }
      default: {
         SimplePurchase target = (SimplePurchase)listener;
         EventSink resultCallback = (EventSink)callback;
         if (BillingUtils.isSuccess(result)) {
            BillingConnection client = manager.billingClient;
            if (client != null) {
               try {
                  // The consume result is reported under category 4, then passed to the sink
                  // together with the purchase it belongs to.
                  client.consume(docId, consumeResult -> {
                     manager.reportError(consumeResult, 4);
                     resultCallback.onResult(consumeResult, target);
                  });
               } catch (Throwable e) {
                  String message = e.toString();
                  ResponseInfo error = BillingUtils.createResponse(6, manager.context, message);
                  manager.reportError(error, 4);
                  resultCallback.onResult(error, target);
               }
            }
         } else {
            resultCallback.onResult(result, target);
         }

         return;
      }
      }
   }
}
