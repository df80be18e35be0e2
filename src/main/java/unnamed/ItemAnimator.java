package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimator {
    public long addDuration;
    public long changeDuration;
    public long moveDuration;
    public ArrayList listeners;
    public long removeDuration;
    public MultiTypeHandler listener;

    public static void recycleViewHolder(ViewHolderBase viewHolderBase) {
        int i = viewHolderBase.flags;
        if (viewHolderBase.isInvalid() || (i & 4) != 0) {
            return;
        }
        RecyclerView recyclerView = viewHolderBase.ownerView;
        if (recyclerView != null) {
            recyclerView.蘵(viewHolderBase);
        }
    }

    public abstract boolean animateChange(ViewHolderBase viewHolderBase, ViewHolderBase viewHolderBase2, ItemInfo itemInfo, ItemInfo itemInfo2);

    public abstract void endAnimation(ViewHolderBase viewHolderBase);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    public final void removeViewIfHidden(ViewHolderBase viewHolderBase) {
        MultiTypeHandler multiTypeHandler = this.listener;
        if (multiTypeHandler != null) {
            RecyclerView recyclerView = (RecyclerView) multiTypeHandler.payload;
            boolean z = true;
            viewHolderBase.setIsRecyclable(true);
            View view = viewHolderBase.itemView;
            if (viewHolderBase.shadowedHolder != null && viewHolderBase.pendingInfo == null) {
                viewHolderBase.shadowedHolder = null;
            }
            viewHolderBase.pendingInfo = null;
            if ((viewHolderBase.flags & 16) != 0) {
                return;
            }
            Recycler recycler = recyclerView.mRecycler;
            recyclerView.ఢ();
            ChildHelper childHelper = recyclerView.轣;
            LargeBitSet largeBitSet = (LargeBitSet) childHelper.bucket;
            ComponentHolder componentHolder = (ComponentHolder) childHelper.callback;
            int i = childHelper.state;
            if (i != 1) {
                if (i == 2) {
                    ProtoSerializationAdapter.throwIllegalState("Cannot call removeViewIfHidden within removeViewIfHidden");
                    return;
                }
                // leaving this block through a break keeps z true (view removed)
                removal:
                {
                    try {
                        childHelper.state = 2;
                        int indexOfChild = ((RecyclerView) componentHolder.target).indexOfChild(view);
                        if (indexOfChild == -1) {
                            childHelper.hideView(view);
                            break removal;
                        }
                        if (largeBitSet.get(indexOfChild)) {
                            largeBitSet.removeBit(indexOfChild);
                            childHelper.hideView(view);
                            componentHolder.removeViewAt(indexOfChild);
                            break removal;
                        }
                    } finally {
                        childHelper.state = 0;
                    }
                    z = false;
                }
            } else if ((View) childHelper.hidden != view) {
                ProtoSerializationAdapter.throwIllegalState("Cannot call removeViewIfHidden within removeView(At) for a different view");
                return;
            } else {
                z = false;
            }
            if (z) {
                ViewHolderBase childViewHolder = RecyclerView.驤(view);
                recycler.unscrap(childViewHolder);
                recycler.recycleViewHolderInternal(childViewHolder);
                if (RecyclerView.鑯) {
                    Objects.toString(view);
                    recyclerView.toString();
                }
            }
            recyclerView.蘳(!z);
            if (z || !viewHolderBase.isRecyclable()) {
                return;
            }
            recyclerView.removeDetachedView(view, false);
        }
    }
}
