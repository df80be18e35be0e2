package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores an AtomicBoolean as a plain boolean. Each read gives a new, unshared instance.
 */
public class BooleanSerializer extends ValueAdapter
{
    @Override
    public final void write(final ValueWriter valueWriter, final Object o) throws IOException {
        valueWriter.writeBoolean(((AtomicBoolean)o).get());
    }
    
    @Override
    public final Object read(final ValueReader valueReader) {
        return new AtomicBoolean(valueReader.readBoolean());
    }
}
