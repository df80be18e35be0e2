/*
 * Claims one SharedBuffer position at a time. matches records the buffer's current index in
 * srcLen, where -1 means nothing is claimed, and selectSources clears the claim and releases the
 * slot at the recorded index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingPositionFetcher extends ResultSelector {

    public Completer pendingPosition;

    public long srcLen = -1L;

    @Override
    public Continuation[] selectSources(SlotOwner param) {
        SharedBuffer buffer = (SharedBuffer) param;
        long l = this.srcLen;
        this.srcLen = -1L;
        this.pendingPosition = null;
        return buffer.releaseSlot(l);
    }

    @Override
    public boolean matches(SlotOwner param) {
        SharedBuffer buffer = (SharedBuffer) param;
        // A fetcher that already holds a position refuses a second claim.
        if (this.srcLen >= 0) {
            return false;
        }
        long paramPosition = buffer.currentIndex;
        int i = Long.compare(paramPosition, buffer.minIndex);
        if (i < 0) {
            buffer.minIndex = paramPosition;
        }
        this.srcLen = buffer.currentIndex;
        return true;
    }
}
