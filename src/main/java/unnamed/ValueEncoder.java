/*
 * Encoder context that accepts at most one value and forwards it to the ObjectEncoder under the
 * field descriptor stored in length, passing value as an extra flag.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoder implements EncoderContext {
    /**
     * Set by the first write; any later write throws EncodingException, so a context carries only
     * one value.
     */
    public boolean flag = false;
    public boolean value = false;
    public FieldDescriptor length;
    public final ObjectEncoder size;

    public ValueEncoder(ObjectEncoder objectEncoder) {
        this.size = objectEncoder;
    }

    @Override // unnamed.EncoderContext
    public final EncoderContext writeString(String str) throws IOException {
        if (this.flag) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.flag = true;
        this.size.encodeString(this.length, str, this.value);
        return this;
    }

    @Override // unnamed.EncoderContext
    public final EncoderContext writeBoolean(boolean z) throws IOException {
        if (this.flag) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.flag = true;
        // Booleans are written as the ints 1 and 0 through encodeInt.
        this.size.encodeInt(this.length, z ? 1 : 0, this.value);
        return this;
    }
}
