/*
 * Serializes plain ints with kotlinx.serialization, reusing the built-in Int serializer's
 * descriptor and passing values straight through encodeInt and decodeInt, boxing on decode.
 */
package unnamed;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntEncoder implements KSerializer {
    public static final IntEncoder INSTANCE = new IntEncoder();
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number; a Long or Double is narrowed by intValue, so values outside the int
        // range are truncated.
        encoder.encodeInt(((Number) obj).intValue());
    }
}
