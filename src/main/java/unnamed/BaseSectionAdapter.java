/*
 * Lays out a RecyclerView list as header rows, then content rows, then footer rows, with the
 * counts supplied by subclasses. getItemCount stores the header and content counts in fields, and
 * getItemViewType, onBindViewHolder and the notify methods read those stored values, so
 * getItemCount must run before positions are typed or bound. onCreateViewHolder sends each view
 * type to the header, spacer or content factory and tags every item view with its holder, so the
 * shared onClick can find the holder and report a content-relative index to the ItemClickListener.
 * setEmptyView keeps one observer registered only while an empty view is set.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

/**
 * This abstract class can be used as the basis for creating RecyclerViews with any number of
 * headers, content items and footers.
 */
public abstract class BaseSectionAdapter extends RecyclerAdapterBase implements View.OnClickListener {

  /**
   * onCreateViewHolder treats these as bands of 1000: 0–999 header, 1000–1999 spacer, 2000–2999
   * content, although getItemViewType only ever returns the three exact values.
   */
  public static final int BASE_ITEM_HEADER = 0;
  public static final int BASE_ITEM_SPACER = 1000;
  public static final int BASE_ITEM_CONTENT = 2000;

  /**
   * Written only by getItemCount, so after getContentCount changes the field holds the old count
   * until RecyclerView calls getItemCount again.
   */
  public int contentCount;

  public int headerCount;
  /**
   * Becomes true the first time any view holder is created and is never reset here.
   */
  public boolean bound;
  public TextView emptyView;
  public EmptyViewObserver observer;
  public ItemClickListener listener;

  @Override
  public final int getItemCount() {
    headerCount = getHeaderCount();
    contentCount = getContentCount();
    int footerCount = getFooterCount();

    return headerCount + contentCount + footerCount;
  }

  public int getHeaderCount() {
    return 0;
  }

  public abstract int getContentCount();

  /**
   * One footer row by default; it is typed BASE_ITEM_SPACER because getItemViewType gives that
   * type to every position past the content rows.
   */
  public int getFooterCount() {
    return 1;
  }

  @Override
  public final int getItemViewType(int position) {
    // Example with headerCount 1 and contentCount 3: position 0 is a header, positions 1 to 3 are
    // content (3 - 1 = 2 < 3), and position 4 gives 4 - 1 = 3, which is not below 3, so it is a
    // spacer.
    if (headerCount > 0 && position < headerCount) {
      return BASE_ITEM_HEADER;
    }
    if (contentCount > 0 && position - headerCount < contentCount) {
      return BASE_ITEM_CONTENT;
    }
    return BASE_ITEM_SPACER;
  }

  @Override
  public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
    bound = true;
    SectionViewHolder vh;

    if (viewType >= BASE_ITEM_HEADER && viewType < BASE_ITEM_SPACER) {
      vh = createHeaderViewHolder(parent);
    } else if (viewType >= BASE_ITEM_SPACER && viewType < BASE_ITEM_CONTENT) {
      vh = createSpacerViewHolder(parent);
    } else if (viewType >= BASE_ITEM_CONTENT && viewType < BASE_ITEM_CONTENT + 1000) {
      // The content band offset is removed, so view type 2000 reaches createContentViewHolder as
      // 0.
      vh = createContentViewHolder(parent, viewType - BASE_ITEM_CONTENT);
    } else {
      // An out-of-band type returns null before the tag and click listener are set.
      InsetsUtils.reportInvalid();
      return null;
    }

    // This adapter is the one click listener for all item views, and the tag is how onClick gets
    // back the holder for the view that was clicked.
    vh.itemView.setTag(R.id.tagViewHolder, vh);
    vh.itemView.setOnClickListener(this);
    return vh;
  }

  @Override
  public final void onBindViewHolder(ViewHolderBase dvh, int position) {
    SectionViewHolder vh = (SectionViewHolder) dvh;
    View itemView = vh.itemView;

    if (headerCount > 0 && position < headerCount) {
      // Header and footer rows are never clickable; content rows are clickable only while a
      // listener is set.
      itemView.setClickable(false);
      onBindHeader(vh);
    } else if (contentCount > 0 && position - headerCount < contentCount) {
      itemView.setClickable(listener != null);
      // Converts to a content index: with two headers, adapter position 5 binds content index 3.
      int contentIdx = position - headerCount;
      onBindContentViewHolder(vh, contentIdx);
    } else {
      itemView.setClickable(false);
    }
  }

  /**
   * Returns null by default; onCreateViewHolder dereferences the result's itemView, so a subclass
   * that reports headers must override this.
   */
  public SectionViewHolder createHeaderViewHolder(ViewGroup parent) {
    return null;
  }

  /** A ViewHolder for the spacer view shown after the content items. */
  public SectionViewHolder createSpacerViewHolder(ViewGroup parent) {
    Context context = parent.getContext();
    Space space = new Space(context);
    float height = space.getResources().getDimension(R.dimen.margin_pic_section);
    // Adds 0.5 before truncating to round the dimension to the nearest pixel: 12.6 becomes 13,
    // 12.4 becomes 12.
    space.setMinimumHeight((int) (height + 0.5f));
    return new SpacerViewHolder(space);
  }

  public void onBindHeader(SectionViewHolder viewHolder) {}

  public abstract void onBindContentViewHolder(SectionViewHolder viewHolder, int position);

  public abstract SectionViewHolder createContentViewHolder(ViewGroup parent, int position);

  public void releaseViewHolder(SectionViewHolder vh) {
    vh.getBoundPosition();
  }

  @Override
  public final void onViewRecycled(ViewHolderBase dvh) {
    SectionViewHolder vh = (SectionViewHolder) dvh;
    vh.getBoundPosition();
  }

  @Override
  public final void onViewDetached(ViewHolderBase dvh) {
    SectionViewHolder vh = (SectionViewHolder) dvh;
    vh.getBoundPosition();
  }

  @Override
  public void onFailedToRecycleView(ViewHolderBase dvh) {
    SectionViewHolder vh = (SectionViewHolder) dvh;
    releaseViewHolder(vh);
  }

  @Override
  public void onClick(View view) {
    // Reads the holder stored by onCreateViewHolder; a view without that tag is ignored.
    SectionViewHolder vh = (SectionViewHolder) view.getTag(R.id.tagViewHolder);
    if (vh == null) {
      return;
    }

    int type = vh.itemViewType;
    int position = vh.getBoundPosition();
    // A negative bound position or a missing listener ends the click without a callback.
    if (position < 0 || listener == null) {
      return;
    }

    if (type >= BASE_ITEM_CONTENT && type < BASE_ITEM_CONTENT + 1000) {
      // Content items
      int relativePosition = position - getHeaderCount();
      if (relativePosition >= 0 && relativePosition < getContentCount()) {
        listener.onItemClick(vh, view, relativePosition);
      }
    }
  }

  public final void notifyContentRangeChanged(int position, int itemCount) {
    if (position < 0 || itemCount < 0 || position + itemCount > contentCount) {
      Throwable exception =
          new IndexOutOfBoundsException(
              "CRR: The given range ["
                  + (position)
                  + " - "
                  + (position + itemCount - 1)
                  + "] is not within the position bounds for content items [0 - "
                  + (contentCount - 1)
                  + "].");
    }
    observable.notifyRemoved(position + headerCount, itemCount);
  }

  public final void notifyContentRangeInserted(int position, int itemCount) {
    int base = getHeaderCount();
    // The cast requires this adapter to be an ItemSectionAdapter; any other subclass fails here
    // with ClassCastException.
    int count = ((ItemSectionAdapter) this).getItemTotal();
    if (position < 0 || itemCount < 0 || position + itemCount > count) {
      Throwable exception =
          new IndexOutOfBoundsException(
              "CRI: The given range ["
                  + (position)
                  + " - "
                  + (position + itemCount - 1)
                  + "] is not within the position bounds for content items [0 - "
                  + (count - 1)
                  + "].");
    }
    // Adds the header count so the inserted range is reported in adapter positions; content index
    // 0 with two headers is announced as position 2.
    observable.notifyInserted(position + base, itemCount);
  }

  public final void notifyFooterRangeChanged(int itemCount) {
    if (itemCount < 0 || itemCount > contentCount) {
      Throwable exception =
          new IndexOutOfBoundsException(
              "CRC: The given range [0 - "
                  + (itemCount - 1)
                  + "] is not within the position bounds for content items [0 - "
                  + (contentCount - 1)
                  + "].");
    }
    // The changed range begins at headerCount, the first content row, and covers itemCount rows.
    observable.notifyChanged(headerCount, itemCount, null);
  }

  public final void setEmptyView(TextView emptyView) {
    // An observer is created only when going from no view to a view and is removed only when the
    // view is cleared, so swapping one non-null view for another keeps the same single observer.
    if (observer == null) {
      if (emptyView != null) {
        EmptyViewObserver observer = new EmptyViewObserver(this);
        this.observer = observer;
        observable.registerObserver(observer);
      }
    } else if (emptyView == null) {
      observable.unregisterObserver(observer);
      observer = null;
    }
    this.emptyView = emptyView;

    updateEmptyView();
  }

  public final void updateEmptyView() {
    if (this.emptyView != null) {
      int count = getContentCount();
      // Only content rows count: the empty view shows while getContentCount is zero or less,
      // whatever the header and footer counts are.
      emptyView.setVisibility(count <= 0 ? View.VISIBLE : View.GONE);
    }
  }
}
