/*
 * Marker interface over the raw java.util.function.Function that declares no members of its own.
 */
package unnamed;

import java.util.function.Function;

public interface MappingFunction extends Function {
}
