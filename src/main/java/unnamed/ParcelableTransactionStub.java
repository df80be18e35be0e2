/*
 * Handles incoming binder transactions by code, reading an optional parcelable that is present
 * only when the leading int is nonzero. Both handled codes reject leftover unread bytes with
 * BadParcelableException before acting, then treat this stub as a z93.
 */
package unnamed;

import ads_mobile_sdk.ne0;
import ads_mobile_sdk.yi0;
import ads_mobile_sdk.z93;
import ads_mobile_sdk.zr0;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableTransactionStub extends BinderBase {

   @Override
   public final boolean dispatch(int code, Parcel data, Parcel reply) {
      switch (code) {
         case 1: {
            String event = data.readString();
            Parcelable.Creator<ne0> creator1 = ne0.CREATOR;
            ne0 parcel = null;
            int flag = ParcelConstants.tag;
            if (data.readInt() != 0) {
               parcel = creator1.createFromParcel(data);
            }

            int remaining = data.dataAvail();
            if (remaining > 0) {
               throw new BadParcelableException(CamConstants.describeRemaining(remaining, "Parcel data not fully consumed, unread size: "));
            }

            // Code 1 wraps the event string in zr0; getAndSet(true) on f lets exactly one caller
            // post it, even under concurrent transactions.
            z93 stub = (z93) this;
            zr0 status = new zr0(event);
            // Only the first event is forwarded
            if (!stub.f.getAndSet(true)) {
               ((EventSink) stub.h).post(status);
            }
            break;
         }
         case 2: {
            Parcelable.Creator<yi0> creator = yi0.CREATOR;
            yi0 result = null;
            int tag = ParcelConstants.tag;
            if (data.readInt() != 0) {
               result = creator.createFromParcel(data);
            }

            int remaining = data.dataAvail();
            if (remaining > 0) {
               throw new BadParcelableException(CamConstants.describeRemaining(remaining, "Parcel data not fully consumed, unread size: "));
            }

            ((z93) this).a(result);
            break;
         }
         default:
            // Unknown codes return false without touching reply; handled codes write a
            // no-exception reply and return true.
            return false;
      }

      reply.writeNoException();
      return true;
   }

   public ParcelableTransactionStub(String interfaceDescriptor) {
      super(interfaceDescriptor);
   }
}
