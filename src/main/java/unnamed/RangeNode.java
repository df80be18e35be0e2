/*
 * Node covering a range from start to end, with a parent link, initially null, and a map of
 * children.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode
{
    public final HashMap children;
    public RangeNode parent;
    public int start;
    public final int end;
    
    public RangeNode(final int start, final int end){
        children = new HashMap<>(0);
        // start must not exceed end; if the helper returns, throw null still stops construction.
        if (start > end) {
            ProtoSerializationAdapter.throwIllegalArgument();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.parent = null;
    }
    
    @Override
    public final String toString() {
        final int identityHashCode = System.identityHashCode(this);
        // The extra 4 is the length of "Node".
        final StringBuilder sb = new StringBuilder(String.valueOf(identityHashCode).length() + 4);
        return HashUtils.appendWithHash(sb, "Node", identityHashCode);
    }
}
