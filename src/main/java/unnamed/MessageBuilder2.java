/*
 * Appends a dp item to a list inside the message held in b, calling this.b() first and
 * null-checking both message and item.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dp;
import ads_mobile_sdk.dr0;
import ads_mobile_sdk.j;
import ads_mobile_sdk.uc;

import java.util.Objects;

public final class MessageBuilder2 extends br0 {

    public final void addMessage(dp builder) {
        this.b();
        uc message = (uc) this.b;
        Objects.requireNonNull(message);
        Objects.requireNonNull(builder);

        ProtoList list;
        ProtoList x;
        list = x = uc.灡(message);
        // When flag a is false, the doubleCapacity copy is stored back in the message; the list is
        // fetched again below so the add lands in the stored list.
        if (!((j) x).a) {
            uc.爩(message, ProtoLists.doubleCapacity(list));
        }
        uc.灡(message).add(builder);
    }

    public MessageBuilder2(dr0 wrappedContext) {
        super(wrappedContext);
    }
}
