package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends ValueAdapter {
    @Override
    public final void write(ValueWriter out, Object value) throws IOException {
        out.writeNumber((BigDecimal)value);
    }

    @Override
    public final Object read(ValueReader in) {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String content = in.nextString();
        try {
            return FragmentUtil.parseDecimal(content);
        }
        catch (NumberFormatException e) {
            StringBuilder sb = HashUtils.buildMessage("Failed parsing '", content, "' as BigDecimal; at path ");
            sb.append(in.getPath(true));
            throw new WrapperException(sb.toString(), e);
        }
    }
}
