/*
 * Runs one of two billing queries once a connection result arrives, chosen by which constructor
 * built the task. When BillingUtils.鱧 accepts the result, it builds a request and sends it through
 * the manager's billingClient, passing this task inside a holder. Otherwise it forwards the result
 * unchanged to the listener or callback. Anything thrown while building or sending becomes an
 * error ResponseInfo with code 6, is reported to the manager with tag 5 (product list) or 4
 * (single doc), and is then delivered. If billingClient is null, nothing is sent and nobody is
 * called.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

public final class BillingQueryTask implements eec {
   // Selects which of the two constructors built this task.
   public final byte kind;
   public final BillingManager manager;
   public final String docId;
   /**
    * In kind 1 this holds the ats callback; in kind 0 it holds the product id list. listener
    * likewise holds either a FirstKind or a cty, so onEvent casts each field according to kind.
    */
   public final Object callback;
   public final Object listener;

   public BillingQueryTask(BillingManager manager, String docId, ats callback, FirstKind listener) {
      this.kind = (byte)1;
      this.manager = manager;
      this.docId = docId;
      this.callback = callback;
      this.listener = listener;
   }

   /**
    * Kind 0 stores productIds in the callback field; docId is later used as the product type for
    * every id.
    */
   public BillingQueryTask(BillingManager manager, List productIds, String docId, cty listener) {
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
      switch(kind) {
      case 0: {
         cty productListener = (cty)listener;
         bfv client = manager.billingClient;
         if (BillingUtils.鱧(result)) {
            if (client != null) {
               try {
                  ArrayList products = new ArrayList();
                  // The list is cast unchecked, so a non-String element throws ClassCastException
                  // inside the try and ends up reported as an error.
                  for (String productId : (List<String>)callback) {
                     i00 productBuilder = new i00((byte)16, false);
                     productBuilder.覾 = productId;
                     productBuilder.顩 = docId;
                     // productType reads back the docId set just above. For example, docId
                     // "first_party" makes every entry null and logs the serialized-doc message
                     // once per id.
                     String productType = (String)productBuilder.顩;
                     iu product;
                     if (!"first_party".equals(productType)) {
                        if ((String)productBuilder.覾 == null) {
                           Logger2.鐿("Product id must be provided.");
                           product = null;
                        } else if (productType == null) {
                           Logger2.鐿("Product type must be provided.");
                           product = null;
                        } else {
                           product = new iu(productBuilder);
                        }
                     } else {
                        Logger2.鐿("Serialized doc id must be provided for first party products.");
                        product = null;
                     }

                     // A null product is still added, so the list keeps one entry per id, in input
                     // order.
                     products.add(product);
                  }

                  qy paramsBuilder = new qy((byte)24, false);
                  paramsBuilder.瓘(products);
                  // If 瓘 left the list unset, this throws, and the catch below reports it through
                  // the listener as error 6.
                  if ((ImmutableCollectionBase)paramsBuilder.覾 == null) {
                     throw new IllegalArgumentException("Product list must be set to a non empty list.");
                  }

                  fbe params = new fbe();
                  params.鑱 = (ImmutableCollectionBase)paramsBuilder.覾;
                  client.黂(params, new TypedHolder4(this, (byte)8));
               } catch (Throwable e) {
                  String message = e.toString();
                  ResponseInfo error = BillingUtils.鱭(6, manager.context, message);
                  manager.reportError(error, 5);
                  productListener.瓕(error, null);
               }
            }
         } else {
            // A failed connection result goes to the listener as is, with no product data.
            productListener.瓕(result, null);
         }

         return;
      }
      default: {
         FirstKind target = (FirstKind)listener;
         ats resultCallback = (ats)callback;
         if (BillingUtils.鱧(result)) {
            bfv client = manager.billingClient;
            if (client != null) {
               try {
                  elc params = new elc();
                  params.覾 = docId;
                  // The single-doc query passes this task wrapped in qy with tag 7, while the
                  // product query uses TypedHolder4 with tag 8.
                  client.蠦(params, new qy(this, (byte)7));
               } catch (Throwable e) {
                  String message = e.toString();
                  ResponseInfo error = BillingUtils.鱭(6, manager.context, message);
                  manager.reportError(error, 4);
                  resultCallback.贙(error, target);
               }
            }
         } else {
            resultCallback.贙(result, target);
         }

         return;
      }
      }
   }
}
