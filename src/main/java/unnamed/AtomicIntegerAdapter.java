package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final void write(ValueWriter out, Object value) throws IOException {
        out.writeInt(((AtomicInteger) value).get());
    }

    @Override
    public final Object read(ValueReader reader) {
        // A NumberFormatException from a bad token is wrapped in WrapperException, and write
        // stores only the current value.
        try {
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new WrapperException(e);
        }
    }
}
