package unnamed;

import java.util.AbstractList;

/**
 * Base of the lists that may be frozen: isMutable tells whether the list may still be changed.
 */
public abstract class AbstractImmutableList extends AbstractList {
    public boolean isMutable;

    protected AbstractImmutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
