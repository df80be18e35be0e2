/*
 * Map that is also MapLike and adds an unwrap method returning an Object.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends Map, MapLike {

	Object unwrap();
}
