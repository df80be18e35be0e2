/*
 * Holds anchor and span-mapping state for a StaggeredGridLayoutManager. clear puts every field
 * back to its unset value, and the constructor calls it so a new instance starts there too.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredSpanInfo {
   public final StaggeredGridLayoutManager layoutManager;
   public int[] spanIndices;
   public boolean hasSpanMapping;
   public int anchorPosition;
   public boolean hasAnchorLayout;
   public int anchorOffset;
   public boolean isOffsetSet;

   public StaggeredSpanInfo(StaggeredGridLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
      this.clear();
   }

   public final void clear() {
      this.anchorPosition = -1;
      // Integer.MIN_VALUE marks the offset as unset, as -1 does for the position.
      this.anchorOffset = Integer.MIN_VALUE;
      this.hasAnchorLayout = false;
      this.isOffsetSet = false;
      this.hasSpanMapping = false;
      int[] indices = this.spanIndices;
      // The span array may not exist yet; when it does it is kept and filled with -1 rather than
      // dropped, so its size survives a clear.
      if (indices != null) {
         Arrays.fill(indices, -1);
      }

   }
}
