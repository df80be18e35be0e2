/*
 * Wraps a compiled Pattern. It offers a split that honours a piece limit, and a find that returns
 * the first match wrapped in a holder or null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {

    public RegexPattern(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }

    /**
     * A limit of 0 keeps every piece, including trailing empty ones. A limit n above 0 caps the
     * result at n pieces, with the last piece holding the rest. With "," and "a,b,c", limit 2
     * gives ["a", "b,c"] and limit 0 gives ["a", "b", "c"].
     */
    public final List split(int limit, String str) {
        StringUtils.requireNonNegativeLimit(limit);
        Matcher matchers = this.pattern.matcher(str);
        // A limit of 1, or a pattern that does not match, returns the whole input as the single
        // element.
        if (limit == 1 || !matchers.find()) {
            return Collections.singletonList(str.toString());
        }
        // The initial capacity is the limit when it is between 1 and 10, and 10 otherwise; it only
        // sizes the list.
        ArrayList arrayList = new ArrayList(limit > 0 && limit <= 10 ? limit : 10);
        int lastEnd = 0;
        int lastIndex = limit - 1;
        do {
            arrayList.add(str.subSequence(lastEnd, matchers.start()).toString());
            lastEnd = matchers.end();
            if (lastIndex >= 0 && arrayList.size() == lastIndex) {
                break;
            }
        } while (matchers.find());
        arrayList.add(str.subSequence(lastEnd, str.length()).toString());
        return arrayList;
    }

    public static final MultiPurposeHolder find(RegexPattern regex, CharSequence input) {
        Matcher matchers = regex.pattern.matcher(input);
        // find(0) resets the matcher and searches from the start of the input.
        if (!matchers.find(0)) {
            return null;
        }
        return new MultiPurposeHolder(matchers);
    }
    public final Pattern pattern;
}
