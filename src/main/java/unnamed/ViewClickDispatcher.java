package unnamed;

import androidx.appcompat.view.ActionMode;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuItemImpl;

// One click listener shared by several views; the type selects which action runs on the target.
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ActionMode) this.target).finish();
                return;
            case 1:
                // Kind 1: nothing constructs it; ClickMessageHolder (the dialog button handler) is held nowhere.
//                ClickMessageHolder holder = (ClickMessageHolder) this.target;
//                Message msg = null;
//                Message source;
//                if (view != holder.positiveView || (source = holder.positiveMessage) == null) {
//                    if (view != holder.negativeView || (source = holder.negativeMessage) == null) {
//                        if (view == holder.neutralView && (source = holder.neutralMessage) != null) {
//                            msg = Message.obtain(source);
//                        }
//                    } else {
//                        msg = Message.obtain(source);
//                    }
//                } else {
//                    msg = Message.obtain(source);
//                }
//                if (msg != null) {
//                    msg.sendToTarget();
//                }
//                holder.handler.obtainMessage(1, holder.payload).sendToTarget();
                return;
            case 2:
                AppItemHelper helper = (AppItemHelper) this.target;
                if (helper.actionListener != null) {
                    AppItemRowHolder viewHolder = AppItemHelper.getViewHolder(view);
                    if (viewHolder == null) {
                        return;
                    }

                    AppEntry entry = viewHolder.item;
                    if (entry == null) {
                        return;
                    }

                    helper.actionListener.onReleased(entry);
                }

                return;
            case 3:
                // Kind 3: nothing constructs it; ExpandableSheetDialog is held nowhere.
//                ExpandableSheetDialog sheetDialog = (ExpandableSheetDialog) this.target;
//                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
//                    if (!sheetDialog.attrLoaded) {
//                        TypedArray typedArray = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
//                        sheetDialog.cancelOnTouchOutside = typedArray.getBoolean(0, true);
//                        typedArray.recycle();
//                        sheetDialog.attrLoaded = true;
//                    }

//                    if (sheetDialog.cancelOnTouchOutside) {
//                        sheetDialog.cancel();
//                    }
//                }

                return;
            case 4:
                FreeAllCacheWnd freeAllCache = (FreeAllCacheWnd) this.target;
                String tag = FreeAllCacheWnd.TAG;
                freeAllCache.checkPermissionsAndClear();
                return;
            case 5:
                // Kind 5: nothing constructs it; ListListener, FilterWithCount and the list fragment's pending-move members are held nowhere.
//                AppListFragment appListFragment = (AppListFragment) ((DialogBuilderHolder) this.target).payload;
//                FragmentActivity activity = appListFragment.getActivity();
//                ActionMode actionModeHandle = appListFragment.actionMode;
//                if (activity == null || actionModeHandle == null) {
//                    return;
//                }
//                ListListener filterWithCount = appListFragment.itemFilter;
//                if (filterWithCount == null) {
//                    return;
//                }
//                ArrayList items = ((FilterWithCount) filterWithCount).getItems();
//                appListFragment.pendingPkgs = items;
//                if (items.size() == 0) {
//                    ActivityNavigator.showMessage(activity, 2131886759, 0);
//                } else {
//                    actionModeHandle.finish();

//                    AppListFragment.moveToEndOfPending(appListFragment);

//                    if (PrefWnd.isRootAppMoverEnabled(activity)) {
//                        boolean moveToSDCard = appListFragment.mode != 1;
//                        ArrayList pendingPkgs = appListFragment.pendingPkgs;
//                        String extraFun = RootFuncWnd.EXTRA_FUN;
//                        RootFuncWnd.startAppMove(appListFragment.getActivity(), appListFragment, pendingPkgs, moveToSDCard, 10000);
//                    } else {
//                        boolean moveToSDCard2 = appListFragment.mode == 1;
//                        ArrayList pendingPkgs2 = appListFragment.pendingPkgs;
//                        String regularActionLabel = BatchMoveAppsWnd.EXTRA_PKG_NAMES;
//                        if (pendingPkgs2 != null && !pendingPkgs2.isEmpty()) {
//                            BatchMoveAppsWnd.startMoveApps(activity, pendingPkgs2, moveToSDCard2, -1, true);
//                        }
//                    }
//                }

//                appListFragment.pendingPkgs.clear();
//                appListFragment.pendingPkgs = null;
                return;
            case 6:
                AdsUtils adsUtils = (AdsUtils) this.target;
                // Kind 6: AdsUtils here has no step index (the stepped window it advances is held nowhere).
//                adsUtils.setCurrentIndex(adsUtils.currentIndex + 1);
                return;
            case 7:
                ((DialogBuilderHolder) this.target).performSelectedAction();
                return;
            case 8:
                // Kind 8: nothing constructs it; MenuClickHandler and MenuUpdater (the navigation menu presenter) are held nowhere.
//                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
//                MenuClickHandler clickHandler = (MenuClickHandler) this.target;
//                MenuUpdater menuUpdater = clickHandler.presenter;
//                if (menuUpdater != null) {
//                    menuUpdater.updateSuspended = true;
//                }
//                MenuItemImpl menuItem = itemView.getItemData();
//                boolean performed = clickHandler.invoker.performItemAction(menuItem, clickHandler, 0);

//                boolean flag = true;
//                if (menuItem != null && menuItem.isCheckable() && performed) {
//                    clickHandler.presenter.updateCheckedItem(menuItem);
//                } else {
//                    flag = false;
//                }

//                MenuUpdater menuUpdater2 = clickHandler.presenter;
//                if (menuUpdater2 != null) {
//                    menuUpdater2.updateSuspended = false;
//                }

//                if (flag) {
//                    clickHandler.refreshMenu();
//                }

                return;
            case 9:
                PersistentToastSrvc persistentToastSrvc = (PersistentToastSrvc) this.target;
                Boolean wasShowing = PersistentToastSrvc.showing;
                persistentToastSrvc.dismiss();
                return;
            case 10:
                ((Preference) this.target).performClick();
                return;
            case 11:
                // Kind 11: nothing constructs it; ShowcaseView and ShowcaseEventListener are held nowhere.
//                ShowcaseView showcaseView = (ShowcaseView) this.target;
//                Rect bounds = showcaseView.bounds;
//                ShowcaseEventListener showcaseEventListener = showcaseView.listener;
//                if (showcaseEventListener != null) {
//                    int[] location = showcaseView.location;
//                    if (location != null) {
//                        if (showcaseView.active) {
//                            int centerX = bounds.centerX();
//                            int centerY = bounds.centerY();

//                            boolean targetClicked = ShowcaseView.distanceBetween(centerX, centerY, (int) showcaseView.touchX, (int) showcaseView.touchY) <= showcaseView.clickRadius;

//                            boolean pressed = ShowcaseView.distanceBetween(location[0], location[1], (int) showcaseView.touchX, (int) showcaseView.touchY) <= showcaseView.longClickRadius;
//                            if (targetClicked) {
//                                showcaseView.active = false;
//                                showcaseEventListener.onTargetClicked(showcaseView);
//                            } else if (pressed) {
//                                showcaseEventListener.targetPressed = true;
//                                showcaseView.setPressedState(false);
//                            } else if (showcaseView.longPressEnabled) {
//                                showcaseView.active = false;
//                                showcaseEventListener.onTargetLongClicked(showcaseView);
//                            }
//                        }
//                        return;
//                    }
//                    return;
//                }
                return;
            case 12:
                // The toolbar's expanded-item presenter is private in appcompat; its public collapseActionView does the same.
//                ExpandedActionViewMenuPresenter menuPresenter = ((Toolbar) this.target).mExpandedMenuPresenter;
//                MenuItemImpl currentItem;
//                if (menuPresenter == null) {
//                    currentItem = null;
//                } else {
//                    currentItem = menuPresenter.mCurrentExpandedItem;
//                }
//                if (currentItem != null) {
//                    currentItem.collapseActionView();
//                }

                ((Toolbar) this.target).collapseActionView();
                return;
            default:
                // kind 13 (the in-app update's completion click): made only by ComponentHolder, which stays out (its update client and most kinds need classes held nowhere)
//                AppUpdateViewModel viewModel = AppUpdateViewModel.getViewModel((FragmentActivity) this.target);
//                ComponentHolder manager = viewModel.appUpdateManager;
//                if (manager == null) {
//                    return;
//                }

//                try {
                    // The in-app update manager (AppUpdateTask) is held nowhere, and LazyValue here has no change notification.
//                    ((AppUpdateTask) manager.target).complete();
//                    viewModel.callbacks.notifyChanged(null);
//                    return;
//                } catch (Throwable th2) {
//                    BaseApplication baseApplication = BaseApplication.instance;
//                    ContextUtils.logError("failed to complete in-app update", th2);
//                    return;
//                }
                return;
        }
    }
}
