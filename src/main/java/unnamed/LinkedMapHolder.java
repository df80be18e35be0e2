/*
 * Holds one insertion-ordered map, created empty with the holder and never replaced.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
