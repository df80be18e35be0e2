/*
 * Serializes a BackgroundTime as a structure of three longs: millis, micros and seconds, described
 * by one descriptor built in the static block. encode always writes element 0, and writes the
 * other two only when they differ from values derived from millis or when the encoder asks for
 * defaults. decode accepts elements in any order, records which ones arrived in a bitmask, and
 * passes that mask to the BackgroundTime constructor. getMemberSerializers gives one long
 * serializer per element, in index order.
 */
package unnamed;

public final class TimeSerializer implements StructSerializer {
    public static final TimeSerializer INSTANCE = new TimeSerializer();
    private static final StructDescriptor descriptor;

    static {
        GeneratedStructDescriptor generatedDescriptor = new GeneratedStructDescriptor("com.google.firebase.sessions.Time", INSTANCE, 3);
        // The order of these calls fixes the indices 0 to 2 that encode and decode use. Elements 1
        // and 2, the two that encode may leave out, are the ones added with true.
        generatedDescriptor.addElement("", false);
        generatedDescriptor.addElement("", true);
        generatedDescriptor.addElement("seconds", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final StructDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void encode(StructEncoder encoder, Object obj) {
        BackgroundTime background = (BackgroundTime) obj;
        StructDescriptor serialDesc = descriptor;
        StructEncoder output = encoder.beginStructure(serialDesc);
        long millis = background.millis;
        long seconds = background.seconds;
        long micros = background.micros;
        output.encodeElement(serialDesc, 0);
        output.encodeLong(millis);
        // Elements 1 and 2 are only written when they differ from the value derived from element 0.
        if (output.encodeDefaults() || micros != millis * 1000) {
            output.encodeElement(serialDesc, 1);
            output.encodeLong(micros);
        }
        // Seconds is derived by integer division, which truncates toward zero: millis 1999 gives 1
        // and millis -1500 gives -1.
        if (output.encodeDefaults() || seconds != millis / 1000) {
            output.encodeElement(serialDesc, 2);
            output.encodeLong(seconds);
        }
        output.endStructure();
    }

    @Override
    public final Object decode(StructDecoder decoder) {
        StructDescriptor serialDesc = descriptor;
        StructDecoder input = decoder.beginStructure(serialDesc);
        // Bits 1, 2 and 4 mark elements 0, 1 and 2 as read. Elements not read stay 0, and the mask
        // tells the constructor which ones came in; input holding only element 0 yields mask 1.
        int bitMask = 0;
        long millis = 0;
        long micros = 0;
        long seconds = 0;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop. Any index above 2 throws UnknownElementException
            // rather than being skipped.
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                millis = input.decodeLongElement(serialDesc, 0);
                bitMask |= 1;
            } else if (index == 1) {
                micros = input.decodeLongElement(serialDesc, 1);
                bitMask |= 2;
            } else if (index == 2) {
                seconds = input.decodeLongElement(serialDesc, 2);
                bitMask |= 4;
            } else {
                throw new UnknownElementException(index);
            }
        }
        input.endStructure(serialDesc);
        return new BackgroundTime(millis, micros, seconds, bitMask);
    }

    @Override
    public final ElementSerializer[] getMemberSerializers() {
        ElementSerializer[] serializers = new ElementSerializer[3];
        serializers[0] = LongElementSerializer.INSTANCE;
        serializers[1] = LongElementSerializer.INSTANCE;
        serializers[2] = LongElementSerializer.INSTANCE;
        return serializers;
    }
}
