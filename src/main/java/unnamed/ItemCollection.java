/*
 * Abstract type joining Collection and ExtraCollection, adding no members.
 */
package unnamed;

import java.util.Collection;

public abstract class ItemCollection implements Collection, ExtraCollection {
}
