/*
 * Shows a menu and its submenus as a stack of popup windows, each submenu opening beside the item
 * in its parent that holds it. Menus added before show() wait in pendingMenus; show() opens them
 * in order, and menus added while showing open at once. Each open popup is recorded in
 * showingPopups, from the root menu at index 0 to the deepest submenu at the end, with the side it
 * opened on. Closing a menu closes the one above it and removes its entry; when the last entry
 * goes, the layout and attach listeners are removed and the dismiss listener is told.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Also serves as the key listener of every popup's list and as the dismiss listener of every popup
 * window it creates.
 */
public final class CascadingMenuPopup extends MenuPopup implements View.OnKeyListener, PopupWindow.OnDismissListener {
    public boolean showTitle;
    public boolean hasAnimation;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean hasYOffset;
    public ViewTreeObserver treeObserver;
    public boolean hasXOffset;
    public int xOffset;
    public View parentView;
    public int yOffset;
    public MenuCallback callback;
    /**
     * Menus added before the root is showing; show() opens each in order and then clears the list.
     */
    public final ArrayList pendingMenus = new ArrayList<>();
    /**
     * Entries holding popup, menu and opening side, in opening order; index 0 is the root, the
     * last entry is the deepest submenu.
     */
    public final ArrayList showingPopups = new ArrayList<>();
    public final GlobalLayoutAdapter globalLayoutListener = new GlobalLayoutAdapter(2, this);
    public final AttachStateAdapter attachStateListener = new AttachStateAdapter(0, this);
    public final StringSink menuItemListener = new StringSink(8, this);
    /**
     * Gravity as given; absGravity is it resolved against the anchor's layout direction,
     * recomputed whenever either changes.
     */
    public int rawGravity = 0;
    public int absGravity = 0;
    public final Context context;
    public View anchorView;
    public final int popupStyleAttr;
    public final boolean overflowOnly;
    public boolean forceShowIcon;
    /**
     * 1 opens the next submenu to the right, 0 to the left.
     */
    public int openDirection;
    public final int contentWidth;
    public final Handler handler;

    public CascadingMenuPopup(Context context, View view, int i, boolean z) {
        this.context = context;
        this.anchorView = view;
        this.popupStyleAttr = i;
        this.overflowOnly = z;
        this.forceShowIcon = false;
        // A right-to-left anchor (layout direction 1) starts submenus opening left, any other
        // starts them opening right.
        this.openDirection = view.getLayoutDirection() != 1 ? 1 : 0;
        Resources resources = context.getResources();
        // Width cap for measuring content: half the screen width or the dimension resource,
        // whichever is larger; a 1080 px screen gives 540 unless the resource is wider.
        this.contentWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(2131165207));
        this.handler = new Handler();
    }

    @Override
    public final void dismiss() {
        // Works on an array copy, walked from deepest to root, so the loop follows a fixed order
        // even if callbacks run during dismissal change the list.
        ArrayList list = this.showingPopups;
        int size = list.size();
        if (size > 0) {
            DatePickerActivity[] popups = (DatePickerActivity[]) list.toArray(new DatePickerActivity[size]);
            size--;
            for (; size >= 0; size--) {
                DatePickerActivity datePickerActivity = popups[size];
                // Only windows still visible are dismissed; others are skipped.
                if (datePickerActivity.popup.popupWindow.isShowing()) {
                    datePickerActivity.popup.dismiss();
                }
            }
        }
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Consumes only the release (action 1, up) of the menu key (code 82) and closes every
        // popup; all other events return false and pass on.
        if (keyEvent.getAction() != 1 || i != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void setGravity(int i) {
        // Recomputes the absolute gravity only when the value actually changes.
        if (this.rawGravity != i) {
            this.rawGravity = i;
            this.absGravity = Gravity.getAbsoluteGravity(i, this.anchorView.getLayoutDirection());
        }
    }

    @Override
    public final void setShowTitle(boolean z) {
        this.showTitle = z;
    }

    @Override
    public final void setAnchorView(View view) {
        if (this.anchorView != view) {
            this.anchorView = view;
            this.absGravity = Gravity.getAbsoluteGravity(this.rawGravity, view.getLayoutDirection());
        }
    }

    @Override
    public final boolean isShowing() {
        ArrayList list = this.showingPopups;
        // Showing state is judged by the root popup alone; an empty list means not showing.
        return list.size() > 0 && ((DatePickerActivity) list.get(0)).popup.popupWindow.isShowing();
    }

    @Override
    public final void show() {
        // A second call while the root is visible does nothing, so pending menus are not reopened.
        if (isShowing()) {
            return;
        }
        ArrayList list = this.pendingMenus;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            showMenu((ActionMenu) o);
        }
        // Cleared after the loop so the same menus are not opened again by a later show().
        list.clear();
        View view = this.anchorView;
        this.parentView = view;
        if (view != null) {
            // The layout listener is registered only when no observer was held, so repeated show()
            // calls do not add it twice; the observer reference is refreshed either way.
            boolean z = this.treeObserver == null;
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            this.treeObserver = viewTreeObserver;
            if (z) {
                viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
            }
            this.parentView.addOnAttachStateChangeListener(this.attachStateListener);
        }
    }

    @Override
    public final boolean onSubMenuSelected(ActionSubMenu subMenu) {
        ArrayList list = this.showingPopups;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            DatePickerActivity datePickerActivity = (DatePickerActivity) o;
            // A submenu that already has a popup is not reopened; its list just takes focus and
            // the selection counts as handled.
            if (subMenu == datePickerActivity.menu) {
                datePickerActivity.popup.listView.requestFocus();
                return true;
            }
        }
        // A submenu without visible items is not opened and returns false so the caller can handle
        // it.
        if (subMenu.hasVisibleItems()) {
            addMenu(subMenu);
            MenuCallback menuCallback = this.callback;
            if (menuCallback != null) {
                menuCallback.onOpenSubMenu(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void addMenu(ActionMenu menu) {
        // Registers this as a presenter of the menu; onMenuClosed removes it again.
        menu.addMenuPresenter(this, this.context);
        // Before the root is showing the menu is queued for show(); afterwards it opens at once.
        if (isShowing()) {
            showMenu(menu);
        } else {
            this.pendingMenus.add(menu);
        }
    }

    @Override
    public final void setForceShowIcon(boolean z) {
        this.forceShowIcon = z;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        // The flag lets an explicit offset of 0 differ from none; the offsets are applied only to
        // a popup with no parent item view.
        this.hasXOffset = true;
        this.xOffset = i;
    }

    @Override
    public final void setVerticalOffset(int i) {
        this.hasYOffset = true;
        this.yOffset = i;
    }

    @Override
    public final void onDismiss() {
        // Finds the first entry whose window is no longer visible and closes its menu; if every
        // window is still visible nothing is closed.
        DatePickerActivity datePickerActivity;
        ArrayList list = this.showingPopups;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i < size) {
                datePickerActivity = (DatePickerActivity) list.get(i);
                if (!datePickerActivity.popup.popupWindow.isShowing()) {
                    break;
                } else {
                    i++;
                }
            } else {
                datePickerActivity = null;
                break;
            }
        }
        if (datePickerActivity != null) {
            datePickerActivity.menu.close(false);
        }
    }

    /**
     * Builds one popup for the menu, places it beside its parent item or at the anchor, pushes its
     * entry and shows it.
     */
    public final void showMenu(ActionMenu menu) {
        boolean hasIcons;
        DatePickerActivity datePickerActivity;
        ListAdapter listAdapter;
        int headersCount;
        View parentItemView;
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        MenuAdapter menuAdapter = new MenuAdapter(menu, inflater, this.overflowOnly, 2131492876);
        // While nothing shows and forceShowIcon is set, icons are forced on; while others show,
        // icon space is reserved only if some visible item has an icon; otherwise the adapter
        // keeps its default.
        if (isShowing() || !this.forceShowIcon) {
            if (isShowing()) {
                int size = menu.visibleItems.size();
                int i = 0;
                while (true) {
                    if (i < size) {
                        MenuItem item = menu.getItem(i);
                        if (item.isVisible() && item.getIcon() != null) {
                            hasIcons = true;
                            break;
                        }
                        i++;
                    } else {
                        hasIcons = false;
                        break;
                    }
                }
                menuAdapter.hasIcons = hasIcons;
            }
        } else {
            menuAdapter.hasIcons = true;
        }
        // Width comes from measuring the adapter's items, limited by contentWidth.
        int menuWidth = MenuPopup.measureContentWidth(menuAdapter, context, this.contentWidth);
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(context, null, this.popupStyleAttr, 0);
        menuPopupWindow.itemClickListener = this.menuItemListener;
        menuPopupWindow.parentPopup = this;
        PopupWindow popupWindow = menuPopupWindow.popupWindow;
        popupWindow.setOnDismissListener(this);
        menuPopupWindow.anchor = this.anchorView;
        menuPopupWindow.gravity = this.absGravity;
        menuPopupWindow.modal = true;
        popupWindow.setFocusable(true);
        // Mode 2 means no input method is needed, so a soft keyboard does not cover the focusable
        // modal popup.
        popupWindow.setInputMethodMode(2);
        menuPopupWindow.setAdapter(menuAdapter);
        menuPopupWindow.setContentWidth(menuWidth);
        menuPopupWindow.gravity = this.absGravity;
        ArrayList list = this.showingPopups;
        // The parent is the deepest showing menu; its items are searched for the one whose submenu
        // is this menu.
        if (list.size() > 0) {
            datePickerActivity = (DatePickerActivity) list.get(list.size() - 1);
            ActionMenu actionMenu = datePickerActivity.menu;
            int size2 = actionMenu.visibleItems.size();
            MenuItem item2 = null;
            int i2 = 0;
            while (true) {
                if (i2 < size2) {
                    MenuItem item3 = actionMenu.getItem(i2);
                    if (item3.hasSubMenu() && menu == item3.getSubMenu()) {
                        item2 = item3;
                        break;
                    }
                    i2++;
                } else {
                    break;
                }
            }
            if (item2 == null) {
                parentItemView = null;
            } else {
                ScrollableView listView = datePickerActivity.popup.listView;
                ListAdapter adapter = listView.getAdapter();
                // The list may wrap the menu adapter with header views such as the title, so the
                // header count is added when mapping an adapter index to a list position.
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                    headersCount = headerViewListAdapter.getHeadersCount();
                    listAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
                } else {
                    listAdapter = (MenuAdapter) adapter;
                    headersCount = 0;
                }
                int count = listAdapter.getCount();
                int i3 = 0;
                while (true) {
                    if (i3 >= count) {
                        i3 = -1;
                        break;
                    } else if (item2 == listAdapter.getItem(i3)) {
                        break;
                    } else {
                        i3++;
                    }
                }
                if (i3 != -1) {
                    // Converts to a child index of the visible rows; with 1 header, item index 3
                    // and first visible position 2, child 2 is used. An item scrolled out of view
                    // yields null and the popup is placed like the root.
                    int firstVisiblePosition = (headersCount + i3) - listView.getFirstVisiblePosition();
                    parentItemView = (firstVisiblePosition < 0 || firstVisiblePosition >= listView.getChildCount()) ? null : listView.getChildAt(firstVisiblePosition);
                } else {
                    parentItemView = null;
                }
            }
        } else {
            datePickerActivity = null;
            parentItemView = null;
        }
        // A popup with a visible parent item is placed beside it without touch modality or an
        // enter transition.
        if (parentItemView != null) {
            // On API 28 and below the reflective setter is used when found, and failures are
            // ignored. Newer versions turn off touch modality through the platform setter.
            if (Build.VERSION.SDK_INT <= 28) {
                Method method = MenuPopupWindow.setTouchModalMethod;
                if (method != null) {
                    try {
                        method.invoke(popupWindow, Boolean.FALSE);
                    } catch (Exception unused) {
                    }
                }
            } else {
                popupWindow.setTouchModal(false);
            }
            PopupTransitions.setEnterTransition(popupWindow, null);
            View lastListView = ((DatePickerActivity) list.get(list.size() - 1)).popup.listView;
            int[] listLocation = new int[2];
            lastListView.getLocationOnScreen(listLocation);
            Rect rect = new Rect();
            // The visible display frame gives the right edge used to test for room.
            this.parentView.getWindowVisibleDisplayFrame(rect);
            // 1 opens the submenu to the right of its parent, 0 to the left
            int nextDirection;
            // Keeps the current side unless it lacks room: opening right with the parent list at x
            // 600, width 300 and a 400 px menu needs 1300, past a right edge of 1080, so it opens
            // left; opening left from x 300 gives -100, so it opens right.
            if (this.openDirection == 1) {
                nextDirection = listLocation[0] + lastListView.getWidth() + menuWidth > rect.right ? 0 : 1;
            } else {
                nextDirection = listLocation[0] - menuWidth >= 0 ? 0 : 1;
            }
            boolean showOnRight = nextDirection == 1;
            // Stored for the next submenu and recorded in this popup's entry so onMenuClosed can
            // restore it.
            this.openDirection = nextDirection;
            int horizontalOffset;
            int verticalOffset;
            // From API 26 the parent item itself is the anchor, so offsets start at zero; older
            // versions anchor to the original view and offset by the item's screen position
            // relative to it.
            if (Build.VERSION.SDK_INT >= 26) {
                menuPopupWindow.anchor = parentItemView;
                horizontalOffset = 0;
                verticalOffset = 0;
            } else {
                int[] anchorLocation = new int[2];
                this.anchorView.getLocationOnScreen(anchorLocation);
                int[] itemLocation = new int[2];
                parentItemView.getLocationOnScreen(itemLocation);
                // With right horizontal gravity (mask 7 equal to 5) both positions are measured
                // from the right edges.
                if ((this.absGravity & 7) == 5) {
                    anchorLocation[0] = anchorLocation[0] + this.anchorView.getWidth();
                    itemLocation[0] = itemLocation[0] + parentItemView.getWidth();
                }
                horizontalOffset = itemLocation[0] - anchorLocation[0];
                verticalOffset = itemLocation[1] - anchorLocation[1];
            }
            // With right gravity the popup aligns by its right edge, so opening right adds the
            // menu width and opening left moves back by the item width; otherwise opening right
            // adds the item width and opening left subtracts the menu width (item 300, menu 400,
            // left gravity, right side gives +300).
            if ((this.absGravity & 5) == 5) {
                if (showOnRight) {
                    horizontalOffset += menuWidth;
                } else {
                    horizontalOffset -= parentItemView.getWidth();
                }
            } else if (showOnRight) {
                horizontalOffset += parentItemView.getWidth();
            } else {
                horizontalOffset -= menuWidth;
            }
            menuPopupWindow.horizontalOffset = horizontalOffset;
            menuPopupWindow.overlapAnchor = true;
            menuPopupWindow.forceShow = true;
            menuPopupWindow.setVerticalOffset(verticalOffset);
        } else {
            // The root popup uses the caller's offsets only when set, and gets its own copy of the
            // epicenter bounds.
            if (this.hasXOffset) {
                menuPopupWindow.horizontalOffset = this.xOffset;
            }
            if (this.hasYOffset) {
                menuPopupWindow.setVerticalOffset(this.yOffset);
            }
            Rect rect2 = this.epicenter;
            menuPopupWindow.epicenterBounds = rect2 != null ? new Rect(rect2) : null;
        }
        // The entry is added before show() so isShowing and getListView already see this popup.
        list.add(new DatePickerActivity(menuPopupWindow, menu, this.openDirection));
        menuPopupWindow.show();
        ScrollableView scrollableView = menuPopupWindow.listView;
        // The list exists only after show(); the key listener lets the menu key close all popups.
        scrollableView.setOnKeyListener(this);
        // Only the root popup (no parent entry) gets a title header, and only when showTitle is
        // set and the menu has a title; the header is disabled and not selectable, and show() runs
        // again to lay out with it.
        if (datePickerActivity == null && this.showTitle && menu.title != null) {
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(2131492883, scrollableView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            frameLayout.setEnabled(false);
            textView.setText(menu.title);
            scrollableView.addHeaderView(frameLayout, null, false);
            menuPopupWindow.show();
        }
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    @Override
    public final Parcelable saveState() {
        // No state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public final void restoreState(Parcelable parcelable) {
    }

    @Override
    public final void onMenuClosed(ActionMenu menu, boolean z) {
        // Finds the menu's index in the stack; a menu that has no popup here is ignored.
        ArrayList list = this.showingPopups;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((DatePickerActivity) list.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            int i2 = i + 1;
            // The menu one level above in the stack is closed first.
            if (i2 < list.size()) {
                ((DatePickerActivity) list.get(i2)).menu.close(false);
            }
            DatePickerActivity datePickerActivity = (DatePickerActivity) list.remove(i);
            ActionMenu actionMenu = datePickerActivity.menu;
            ListPopup listPopup = datePickerActivity.popup;
            PopupWindow popupWindow = listPopup.popupWindow;
            actionMenu.removeMenuPresenter(this);
            // When hasAnimation is set, exit transition and animation style are cleared so the
            // window goes at once.
            if (this.hasAnimation) {
                PopupTransitions.setExitTransition(popupWindow, null);
                popupWindow.setAnimationStyle(0);
            }
            listPopup.dismiss();
            int size2 = list.size();
            // The next submenu opens on the side recorded for the new deepest popup, or, with none
            // left, on the side given by the anchor's layout direction.
            if (size2 > 0) {
                this.openDirection = ((DatePickerActivity) list.get(size2 - 1)).position;
            } else {
                this.openDirection = this.anchorView.getLayoutDirection() != 1 ? 1 : 0;
            }
            // While popups remain, a true flag closes the root menu as well; otherwise only this
            // level closed.
            if (size2 != 0) {
                if (z) {
                    ((DatePickerActivity) list.get(0)).menu.close(false);
                    return;
                }
                return;
            }
            // With the last popup gone, the callback is told the whole menu closed and the
            // listeners added in show() are removed; setOnDismissListener must have been called,
            // since the listener is invoked without a null check.
            dismiss();
            MenuCallback menuCallback = this.callback;
            if (menuCallback != null) {
                menuCallback.onCloseMenu(menu, true);
            }
            ViewTreeObserver viewTreeObserver = this.treeObserver;
            if (viewTreeObserver != null) {
                // A dead observer cannot take removals, so removal is tried only while it is
                // alive; the reference is dropped either way so a later show() registers again.
                if (viewTreeObserver.isAlive()) {
                    this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
                }
                this.treeObserver = null;
            }
            this.parentView.removeOnAttachStateChangeListener(this.attachStateListener);
            this.dismissListener.onDismiss();
        }
    }

    @Override
    public final ScrollableView getListView() {
        ArrayList list = this.showingPopups;
        // Null when nothing shows; otherwise the deepest submenu's list.
        if (list.isEmpty()) {
            return null;
        }
        return ((DatePickerActivity) list.get(list.size() - 1)).popup.listView;
    }

    @Override
    public final void notifyMenusChanged() {
        // Refreshes every showing popup's menu adapter, unwrapping the header adapter where a
        // title was added.
        ArrayList list = this.showingPopups;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            ListAdapter adapter = ((DatePickerActivity) o).popup.listView.getAdapter();
            (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                    : (MenuAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public final boolean hasOwnItems() {
        return false;
    }
}
