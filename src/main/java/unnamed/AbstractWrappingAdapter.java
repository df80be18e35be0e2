/*
 * Interleaves extra inserted items into a wrapped list adapter, placing the first at mInsertStart
 * and then one after every mInsertInterval wrapped items. indexOfInsert and toWrappedPosition map
 * between this adapter's positions and the wrapped list. Every adapter query passes straight
 * through to the wrapped adapter while isFilterActive returns true. Populate stores a binding per
 * insert index in itemCache, and getView binds it. For insert indices with no data yet, getView
 * keeps a holder state that holds a weak reference to the view. release stops observing the
 * wrapped adapter, destroys the cached bindings and states, and makes getCount return 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.lang.ref.WeakReference;

/**
 * 列表适配器抽象基类，用于包装一个{@link ListListener}，并按固定间隔在其中插入额外项目。
 */
public abstract class AbstractWrappingAdapter extends BaseAdapter implements Filterable, ItemBinder {
	// 该适配器的选项。
	public final ListListener mWrappedAdapter;
	/**
	 * Adapter position of the first insert, which is also the number of wrapped items shown before
	 * it.
	 */
	public final int mInsertStart;
	/**
	 * Number of wrapped items between two inserts, so inserts sit mInsertInterval + 1 positions
	 * apart.
	 */
	public final int mInsertInterval;
	public final LayoutInflater mInflater;
	// 用于读取和绑定数据的视图绑定器。
	public static final EmptyBinder emptyBinder = new EmptyBinder();
	/**
	 * Static, so every constructor overwrites it and all instances share the value set by the last
	 * adapter constructed.
	 */
	public static ListConfig sharedBinder;
	// 当前过滤器和过滤器状态，由过滤器控制。
	public WrappedFilter mCurrentFilter;
	public boolean mFilteringEnabled;
	// 只有索引小于该值的插入项目才会创建持有者状态。默认为3。
	public int mMaxCachedPositions = 3;
	// 缓存的数据和视图保持者。
	public final SparseMap itemCache;
	/**
	 * Keyed by insert index. Each entry is built once in bindItemView and then reused for later
	 * binds at that index.
	 */
	public final SparseMap metaCache;
	/**
	 * Keyed by insert index. clearPosition stores null here instead of removing the key, so a
	 * later get returns null and getView creates a fresh state.
	 */
	public final SparseMap holderCache;
	// 是否已释放。
	public boolean released;
	// 注册到被包装适配器的观察者。
	private DataSetObserverAdapter mWrappedObserver;

	public AbstractWrappingAdapter(Context context, int insertPosition, int interval, ListConfig config, ListListener wrapped) {
		// 创建一个膨胀器。
		mInflater = LayoutInflater.from(context);
		mFilteringEnabled = true;
		// 设置字段。
		mInsertStart = insertPosition;
		mInsertInterval = interval;
		sharedBinder = config;
		mWrappedAdapter = wrapped;
		// 创建缓存。
		itemCache = new SparseMap();
		metaCache = new SparseMap();
		holderCache = new SparseMap();
		// 用于在被包装的列表发生变化时通知列表更改。
		mWrappedObserver = new DataSetObserverAdapter(0, this);
		// Registering here lets changes in the wrapped list reach this adapter's observers.
		// release undoes it.
		wrapped.registerDataSetObserver(mWrappedObserver);
	}

	/**
	 * 返回插入项目的布局资源ID。
	 */
	public abstract int getItemLayoutRes();

	public abstract ViewFactory createHolder(ViewGroup itemView);

	public abstract AdLoaderBase createHolderState(int position);

	/**
	 * 视图持有者设置好视图后，子类可以在此进行一些常见的初始化。
	 *
	 * @param holder 包含布局数据对象。
	 */
	public abstract void onBindHolder(ViewFactory holder);

	/**
	 * 新建元数据并填入基本值后，子类可以在此补充其余内容。
	 *
	 * @param data   绑定此程序项。
	 * @param holder 要填充的元数据对象。
	 */
	public abstract void onPrepareMeta(ItemBinding data, ItemMeta holder);

	/**
	 * 将指定位置的项目绑定到视图
	 *
	 * @param position 要在适配器中更改的项目的位置。
	 * @param view     要更改的列表项视图。
	 * @param binder   用于绑定视图以描述视图。
	 */
	public final void bindItemView(final int position, final View view, final ItemBinding binder) {
		Object tag;
		if (view == null) {
			tag = null;
		} else {
			tag = view.getTag();
			if (tag instanceof ViewTag) {
				tag = ((ViewTag) tag).viewFactory;
			}
		}
		// The holder comes either from a ViewTag's viewFactory or from a raw tag that is itself
		// the holder.
		ViewFactory holder = (ViewFactory) tag;
		if (holder != null) {
			// emptyBinder means there is nothing to show, so the else branch clears the holder and
			// drops all child views.
			if (binder != emptyBinder) {
				// 如果此视图隐藏，请确保它再次可见。
				view.setVisibility(View.VISIBLE);
				// 更改视图数据。
				holder.bind(binder);
				// 获取此项目的元数据
				ItemMeta ref = (ItemMeta) metaCache.get(position);
				// Meta is built only the first time a position is bound; later binds reuse the
				// cached ItemMeta even if the binder differs.
				if (ref == null) {
					ref = new ItemMeta();
					// 设置布局ID和条目大小。
					ref.layoutId = binder.getLayoutId();
					ref.flags = binder.getFlags();
					ref.extra = binder.getExtra();
					// 创建元对象。
					onPrepareMeta(binder, ref);

					metaCache.put(position, ref);
				}
				// 创建或回收视图。子类可能会添加到布局中。
				if (!(this instanceof HeaderAdapter) || !holder.isAttached()) {
					View inflated = holder.createView(this, mInflater, ref);
					holder.setView(inflated);
					onBindHolder(holder);
				}

				holder.onBind(position, binder, ref);
			} else {
				holder.clear();

				if (view instanceof ViewGroup) {
					((ViewGroup) view).removeAllViews();
				}
			}
		}
	}

	/**
	 * 是否直接使用被包装列表的项目，不插入额外项目。
	 *
	 * @return 未启用插入或当前过滤器有结果时为true。
	 */
	public final boolean isFilterActive() {
		// Insertion is disabled, so the wrapped list is used as is.
		if (!mFilteringEnabled) {
			return true;
		}
		if (mCurrentFilter != null) {
			boolean hasResults;
			// Type 0 delegates to a FilterWithCount and any other type to a FilterWithCount2.
			// Either way, non-null results switch the adapter to pass-through.
			switch (mCurrentFilter.type) {
				case 0: {
					hasResults = ((FilterWithCount) mCurrentFilter.delegate).results != null;
					break;
				}
				default: {
					hasResults = ((FilterWithCount2) mCurrentFilter.delegate).results != null;
					break;
				}
			}
			if (hasResults) {
				//有结果
				return true;
			}
		}

		return false;
	}

	@Override
	public final void Populate(int position, View view, ItemBinding binding) {
		if (binding == null) {
			// A missing binding falls back to sharedBinder, or to emptyBinder when none was
			// configured, so itemCache never holds null from here.
			binding = sharedBinder == null ? emptyBinder : sharedBinder;
		}

		itemCache.put(position, binding);

		if (view != null) {
			bindItemView(position, view, binding);
		}

		// Data has now arrived for this insert index, so its pending holder state is destroyed.
		clearPosition(position);
	}

	/**
	 * 返回该位置的视图，该视图装饰了被包装列表的视图。绑定视图。创建视图（如有必要）。
	 *
	 * @param position    列表中该项目的适配器位置。
	 * @param convertView 此视图类型的现有视图。该视图可能为空。
	 * @param parent      要安装视图的父级。
	 * @return 该位置的视图。
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (isFilterActive()) {
			// In pass-through mode, positions are passed to the wrapped adapter unchanged.
			return mWrappedAdapter.getView(position, convertView, parent);
		}

		int indexOfInsert = indexOfInsert(position);

		if (indexOfInsert < 0) {
			return mWrappedAdapter.getView(toWrappedPosition(position), convertView, parent);
		}

		if (convertView != null) {
			// A recycled view may still point at a holder state from another insert index. Both
			// links are cut so that state no longer refers to this view.
			Object tag = convertView.getTag();
			if (tag != null && tag instanceof ViewTag) {
				ViewTag viewTag = (ViewTag) tag;
				AdLoaderBase holderState = viewTag.holderState;
				if (holderState != null) {
					if (holderState.viewRef != null) {
						holderState.viewRef.clear();
						holderState.viewRef = null;
					}
				}

				viewTag.holderState = null;
			}
		}

		// 该视图是否已扩充。
		boolean inflated;
		ViewFactory viewFactory;
		View returnedView;
		// 创建视图和保留器。
		if (convertView == null) {
			int layoutId = getItemLayoutRes();
			returnedView = mInflater.inflate(layoutId, parent, false);
			viewFactory = createHolder((ViewGroup) returnedView);
			inflated = true;

			if (returnedView != null) {
				// createHolder may already have set a ViewTag, in which case only its viewFactory
				// is filled in.
				ViewTag tag = (ViewTag) returnedView.getTag();
				if (tag == null) {
					tag = new ViewTag();
					tag.viewFactory = viewFactory;
					returnedView.setTag(tag);
				} else {
					tag.viewFactory = viewFactory;
				}
			}

		} else {
			inflated = false;
			returnedView = convertView;
			Object tag = convertView.getTag();
			viewFactory = (ViewFactory) (tag instanceof ViewTag ? ((ViewTag) tag).viewFactory : tag);
		}
		// 获取数据及其索引。
		ItemBinding data = (ItemBinding) itemCache.get(indexOfInsert);
		// 绑定并创建新视图（如果尚未创建）。
		if (data != null) {
			// 更改视图数据。
			clearPosition(indexOfInsert);
			bindItemView(indexOfInsert, returnedView, data);
		} else if (indexOfInsert < mMaxCachedPositions) {
			if (inflated && !(this instanceof HeaderAdapter)) {
				// 在调用下面的方法之前清除。
				if (viewFactory != null) {
					viewFactory.clear();
				}

				if (returnedView instanceof ViewGroup) {
					((ViewGroup) returnedView).removeAllViews();
				}
			} else if (this instanceof HeaderAdapter) {
				bindItemView(indexOfInsert, returnedView, sharedBinder);
			}

			AdLoaderBase holderState = (AdLoaderBase) holderCache.get(indexOfInsert);
			if (holderState == null) {
				holderState = createHolderState(indexOfInsert);
				holderCache.put(indexOfInsert, holderState);
			}

			// The weak reference is replaced only when it is missing or points at a different
			// view.
			if (holderState.viewRef == null || holderState.viewRef.get() != returnedView) {
				holderState.viewRef = new WeakReference<>(returnedView);
			}
		} else {
			// 在调用下面的方法之前清除。
			if (viewFactory != null) {
				viewFactory.clear();
			}

			if (returnedView instanceof ViewGroup) {
				((ViewGroup) returnedView).removeAllViews();
			}
		}

		if (returnedView != null) {
			// Every view reaching this point gets a ViewTag, so the next recycle can find and
			// detach its holder state.
			ViewTag tag = (ViewTag) returnedView.getTag();
			if (tag == null) {
				tag = new ViewTag();
				tag.viewFactory = null;
				returnedView.setTag(tag);
			}

			AdLoaderBase holderState = (AdLoaderBase) holderCache.get(indexOfInsert);
			if (holderState != null) {
				tag.holderState = holderState;
			}
		}

		return returnedView;
	}

	@Override
	public final int getCount() {
		if (released) {
			return 0;
		}

		int count = mWrappedAdapter.getCount();
		// 仅在不透传且列表非空时添加插入项目。
		boolean isEmpty = count == 0 || isFilterActive();
		// With 10 wrapped items, start 2 and interval 3, (10 - 2) / 3 + 1 = 3 inserts at positions
		// 2, 6 and 10, giving 13. When count equals mInsertStart, one insert is added after the
		// last wrapped item.
		int inserted = isEmpty ? 0 : (count - mInsertStart < 0) ? 0 : (count - mInsertStart) / mInsertInterval + 1;

		return count + inserted;
	}

	@Override
	public final Object getItem(int position) {
		if (isFilterActive()) {
			return mWrappedAdapter.getItem(position);
		}

		if (indexOfInsert(position) >= 0) {
			return null;
		}

		return mWrappedAdapter.getItem(toWrappedPosition(position));
	}

	@Override
	public final long getItemId(int position) {
		if (isFilterActive()) {
			return mWrappedAdapter.getItemId(position);
		}

		if (indexOfInsert(position) >= 0) {
			return 0;
		}

		return mWrappedAdapter.getItemId(toWrappedPosition(position));
	}

	@Override
	public final Filter getFilter() {
		if (mWrappedAdapter != null) {
			// The wrapped adapter must implement Filterable. Only a WrappedFilter is remembered,
			// because isFilterActive reads its results.
			Filter filter = ((Filterable) mWrappedAdapter).getFilter();

			if (filter instanceof WrappedFilter) {
				return mCurrentFilter = (WrappedFilter) filter;
			}
		}

		mCurrentFilter = null;
		return null;
	}

	@Override
	public final int getItemViewType(int position) {
		if (isFilterActive()) {
			return mWrappedAdapter.getItemViewType(position);
		}

		if (indexOfInsert(position) >= 0) {
			// 我们的新视图代表被包装视图的下一个视图类型。
			return mWrappedAdapter.getViewTypeCount();
		}

		// 使用被包装的视图的类型。
		return mWrappedAdapter.getItemViewType(toWrappedPosition(position));
	}

	@Override
	public final int getViewTypeCount() {
		// 不透传时比被包装适配器多一种类型。
		return isFilterActive() ? mWrappedAdapter.getViewTypeCount() : mWrappedAdapter.getViewTypeCount() + 1;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// This is false because inserted items are disabled, as isEnabled shows.
		return false;
	}

	@Override
	public final boolean isEnabled(int position) {
		if (isFilterActive()) {
			return mWrappedAdapter.isEnabled(position);
		}

		if (indexOfInsert(position) >= 0) {
			//插入项目始终不可用。
			return false;
		}

		return mWrappedAdapter.isEnabled(toWrappedPosition(position));
	}

	public final void release() {
		// From here on, getCount returns 0, so the list shows nothing even before it is notified.
		released = true;

		if (mWrappedObserver != null) {
			mWrappedAdapter.unregisterDataSetObserver(mWrappedObserver);
			mWrappedObserver = null;
		}

		SparseMap itemCache1 = itemCache;
		int length1 = itemCache1.size();
		for (int i = 0; i < length1; ++i) {
			ItemBinding dataBinding = (ItemBinding) itemCache1.valueAt(i);
			if (dataBinding != null) {
				dataBinding.Destroy();
			}
		}
		itemCache1.clear();

		SparseMap holderCache1 = holderCache;
		int length2 = holderCache1.size();
		for (int i = 0; i < length2; ++i) {
			AdLoaderBase holderState = (AdLoaderBase) holderCache1.valueAt(i);
			if (holderState != null) {
				holderState.destroy();
			}
		}
		holderCache1.clear();
	}

	/**
	 * 返回指定位置的实际索引。返回值为负表示该位置不是插入项目。非负值是插入项目的索引，从开始处计数。零是第一个索引，
	 * 一是第二个索引，依此类推。
	 *
	 * @param selectedPosition 适配器中的位置。
	 * @return -1表示该位置不是插入项目。
	 */
	public final int indexOfInsert(int selectedPosition) {
		// With start 2 and interval 3, position 10 gives a difference of 8, and 8 % 4 == 0, so it
		// is insert index 2. Position 9 gives a remainder of 3, so it returns -1.
		if (selectedPosition == mInsertStart) {
			return 0;
		}

		if (selectedPosition <= mInsertStart) {
			// 位于插入起点之前。
			return -1;
		}

		int difference = selectedPosition - mInsertStart;
		int interval = mInsertInterval + 1;
		if (difference % interval != 0) {
			// 两个项目之间，非插入项目。
			return -1;
		}

		return difference / interval;
	}

	/**
	 * 清除指定位置数据对象中的状态。
	 *
	 * @param adaptedPosition 适配器视图中的本地位置。
	 */
	public final void clearPosition(int adaptedPosition) {
		// A state exists only for an insert index that was shown before its data arrived.
		AdLoaderBase state = (AdLoaderBase) holderCache.get(adaptedPosition);
		if (state != null) {
			state.destroy();
			holderCache.put(adaptedPosition, null);
		}
	}

	/**
	 * 从适配器位置返回包装列表中项目的位置。
	 *
	 * @param adaptedPosition 本适配器中的位置。
	 * @return 包装列表中项目的本地位置。
	 */
	public final int toWrappedPosition(int adaptedPosition) {
		// Positions before the first insert line up one-to-one with the wrapped list.
		if (adaptedPosition < mInsertStart) {
			// 被包装项目的基本索引。
			return adaptedPosition;
		}

		int difference = adaptedPosition - mInsertStart;
		int insertIndex = difference / (mInsertInterval + 1);
		// Each insert at or before this position shifts it back by one. With start 2 and interval
		// 3, position 7 gives a difference of 5, 5 / 4 = 1, and 7 - 1 - 1 = 5.
		return adaptedPosition - insertIndex - 1;
	}

}
