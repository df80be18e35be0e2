package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            // Always written as an int, so 2.7 becomes 2 and larger longs lose their high bits.
            out.value(number.intValue());
        }
    }

    @Override
    public final Object read(JsonReader in) {
        // token 9 marks a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        } else {
            try {
                return in.nextInt();
            } catch (NumberFormatException e) {
                // Wrapped so read can fail without declaring a checked exception.
                throw new BaseAppException(e);
            }
        }
    }
}
