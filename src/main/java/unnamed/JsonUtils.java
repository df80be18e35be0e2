package unnamed;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonUtils {
    public static final ElementAdapter elementAdapter = new ElementAdapter(0);

    /**
     * The reader's mode is set to 2 before reading. NumberFormatException is rethrown as
     * IOException, so callers handle a single exception type.
     */
    public static JsonTree parseJson(String json) throws IOException {
        try {
            ValueReader reader = new ValueReader(new StringReader(json));
            reader.mode = 2;
            return elementAdapter.read(reader);
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
    }

    /**
     * True when every high surrogate is directly followed by a low one and no low surrogate stands
     * alone. An empty string is valid, and a lone trailing high surrogate is not.
     */
    public static boolean isValidUtf16(String s) {
        int len = s.length();
        int i = 0;
        int count = len;
        while (i != count) {
            int current = i + 1;
            char ch1 = s.charAt(i);

            if (!Character.isSurrogate(ch1)) {
                i = current;
                continue;
            }

            if (Character.isLowSurrogate(ch1) || current == count || !Character.isLowSurrogate(s.charAt(current))) {
                return false;
            }

            i = current + 1;
        }
        return true;
    }
}
