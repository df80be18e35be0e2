/*
 * Adapts one of several targets to a Consumer, with the kind number fixed at construction choosing
 * how each value is handled. Kinds 0 to 7 pass the ValueFunction payload and the value to a
 * matching static method of hq0, while any other kind treats the value as a Map.Entry and splits
 * it into key and value for a BiConsumer payload.
 */
package unnamed;

import ads_mobile_sdk.hq0;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class SwitchConsumer
    implements Consumer
{
    public final int kind;
    public final Object payload;

    public void accept(Object obj)
    {
        switch(kind)
        {
        default:
            // Only valid for kinds outside 0 to 7, whose payload must be a BiConsumer and whose
            // value must be a Map.Entry; anything else throws ClassCastException.
            obj = (Map.Entry)obj;
            ((BiConsumer)payload).accept(((Map.Entry) (obj)).getKey(), ((Map.Entry) (obj)).getValue());
            return;

        case 0: // '\0'
            hq0.f((ValueFunction)payload, obj);
            break;

        case 1: // '\001'
            hq0.g((ValueFunction)payload, obj);
            break;

        case 2: // '\002'
            hq0.h((ValueFunction)payload, obj);
            break;

        case 3: // '\003'
            hq0.e((ValueFunction)payload, obj);
            break;

        case 4: // '\004'
            hq0.c((ValueFunction)payload, obj);
            break;

        case 5: // '\005'
            hq0.a((ValueFunction)payload, obj);
            break;

        case 6: // '\006'
            hq0.d((ValueFunction)payload, obj);
            break;

        case 7: // '\007'
            hq0.b((ValueFunction)payload, obj);
            break;
        }
    }

    public SwitchConsumer(int i, Object obj)
    {
        kind = i;
        payload = obj;
    }
}
