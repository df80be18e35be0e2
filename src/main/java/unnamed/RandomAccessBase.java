/*
 * Abstract list base that adds the RandomAccess marker plus abstract setPosition and setEnabled
 * hooks for subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends BaseList implements RandomAccess {
    public abstract void setPosition(int position);

    public abstract void setEnabled(boolean enabled);
}
