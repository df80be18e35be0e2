/*
 * Keeps a BackingMap and a size that are both fixed at construction, and returns that map from
 * asMap; both fields are transient, so default serialization skips them.
 */
package unnamed;

import java.io.Serializable;

public abstract class ImmutableMultimapBase extends BaseMultimap implements Serializable {

    final transient BackingMap map;

    final transient int size;

    public ImmutableMultimapBase(BackingMap map, int size) {

        super(0);

        this.map = map;
        this.size = size;
    }

    public BackingMap getMap() {
        return this.map;
    }

    @Override
    public BackingMap asMap() {
        return this.getMap();
    }
}
