/*
 * Lists the widget's menu entries and sends each tap to the host activity. MenuAdapter picks the
 * free or full label array from the host's version, trial and premium state, optionally inserts a
 * settings row, and writes each entry's position into the fragment's index fields.
 * onMenuItemSelected maps a tapped position back through those fields to a MenuCallback method.
 * updateMenuItems swaps in a new adapter only when the flags it captured have changed.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.base.MyBaseListFrg;
import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;

import com.lorsaza.gphone.app2sd.R;
import unnamed.ToastUtil;

public class WidgetOptionsFrg extends MyBaseListFrg {

    /**
     * Captures fullVersion, busy, premium and trial at construction; updateMenuItems compares
     * these snapshots to decide whether to rebuild.
     */
    final class MenuAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private String items[];
        private ComponentName componentName;
        private boolean fullVersion;
        private boolean busy;
        private boolean premium;
        private boolean trial;

        MenuAdapter() {
            final Context context = getActivity();
            // The host activity must be a WidgetMainWnd for this cast and the flag reads to work.
            final WidgetMainWnd mainWnd = (WidgetMainWnd) context;
            fullVersion = mainWnd.fullVersion;
            busy = isChecking();
            premium = mainWnd.isPremium();
            trial = mainWnd.isTrial();

            inflater = LayoutInflater.from(context);
            final Resources res = context.getResources();
            // Short version means not full, not trial and not premium; it selects the free label
            // array and adds the extra item.
            final boolean shortVersion = !fullVersion && !trial && !premium;
            final String[] defaultItems = res.getStringArray(shortVersion ?
                    R.array.widget_menu_items_free : R.array.widget_menu_items_full);
            if (null != listener) {
                componentName = listener.getComponentName();
            }
            // These writes go to the enclosing fragment's fields, which onMenuItemSelected later
            // reads.
            firstItemIndex = 0;
            secondItemIndex = 1;
            thirdItemIndex = 2;
            fourthItemIndex = 3;
            // Example: with a component name in the short version, settings is at 4 and extra at
            // 5. Without a component name, settings is -1 and extra is 4 in the short version, or
            // -1 otherwise.
            int increment = 4;
            if (null != componentName) {
                settingsItemIndex = increment++;
            } else {
                settingsItemIndex = -1;
            }
            extraItemIndex = -1;
            if (shortVersion) {
                extraItemIndex = increment;
            }
            // Without a component name the default array is used unchanged, so in the short
            // version the extra item sits at index 4 of the free array.
            if (null == componentName) {
                items = defaultItems;
            } else {
                // extra for settings item
                items = new String[defaultItems.length + 1];
                items[firstItemIndex] = defaultItems[0];
                items[secondItemIndex] = defaultItems[1];
                items[thirdItemIndex] = defaultItems[2];
                items[fourthItemIndex] = defaultItems[3];
                if (settingsItemIndex >= 0) {
                    items[settingsItemIndex] = context.getString(R.string.bl_menu_settings);
                }
                if (extraItemIndex >= 0) {
                    items[extraItemIndex] = defaultItems[4];
                }
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // While a check is running, every row is disabled.
            if (busy) {
                return false;
            }
            if (position == firstItemIndex) {
                // The first row needs full, trial or premium status; the second depends on
                // LargeCacheWnd.isEnabled.
                return fullVersion || trial || premium;
            } else if (position == secondItemIndex) {
                return LargeCacheWnd.isEnabled();
            }
            return true;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // convertView is reused when given; the inflated layout's root must be a TextView for
            // the cast below.
            if (null == view) {
                view = inflater.inflate(R.layout.menu_list_item, parent, false);
            }
            final TextView tv = (TextView) view;
            tv.setText(items[position]);
            tv.setEnabled(isEnabled(position));
            return view;
        }
    }

    interface MenuCallback {
        boolean isBusy();

        ComponentName getComponentName();

        void onExtraItemClick();

        void onFirstItemClick();

        void onSecondItemClick();

        void onThirdItemClick();

        void onFourthItemClick();

        void onSettingsClick();
    }

    private MenuCallback listener;
    private int firstItemIndex;
    private int secondItemIndex;
    private int thirdItemIndex;
    private int fourthItemIndex;
    private int settingsItemIndex;
    private int extraItemIndex;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement MenuCallback, otherwise this cast throws ClassCastException.
        listener = (MenuCallback) activity;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here because its constructor reads getActivity and the listener
        // set in onAttach.
        setListAdapter(new MenuAdapter());
    }

    @Override
    public void onMenuItemSelected(final int position) {
        final FragmentActivity activity = getActivity();
        // Taps during a check show a toast and are otherwise ignored.
        if (isChecking()) {
            ToastUtil.show(activity, R.string.lc_checking, 0);
            return;
        }
        if (position == firstItemIndex) {
            if (null != listener) {
                listener.onFirstItemClick();
            }
            return;
        } else if (position == secondItemIndex) {
            if (null != listener) {
                listener.onSecondItemClick();
            }
            return;
        } else if (position == thirdItemIndex) {
            if (null != listener) {
                listener.onThirdItemClick();
            }
            return;
        } else if (position == fourthItemIndex) {
            if (null != listener) {
                listener.onFourthItemClick();
            }
            return;
        } else if (position == settingsItemIndex) {
            if (null != listener) {
                listener.onSettingsClick();
            }
            return;
        } else if (position == extraItemIndex) {
            if (null != listener) {
                listener.onExtraItemClick();
            }
            return;
        }
    }

    final void updateMenuItems() {
        final WidgetMainWnd mainWnd = (WidgetMainWnd) getActivity();
        if (null == mainWnd) {
            return;
        }

        final boolean fullVersion = mainWnd.fullVersion;
        final boolean isChecking = isChecking();
        final boolean premium = mainWnd.isPremium();
        final boolean trial = mainWnd.isTrial();

        MenuAdapter adapter = (MenuAdapter) getListAdapter();
        if (null != adapter) {
            // When all four flags match the current adapter's snapshot, the list is left alone.
            if (adapter.fullVersion == fullVersion && adapter.busy == isChecking
                    && adapter.premium == premium && adapter.trial == trial) {
                return;
            }
        }

        adapter = new MenuAdapter();
        setListAdapter(adapter);
    }

    private boolean isChecking() {
        // With no listener attached, the menu is treated as not busy.
        return null != listener ? listener.isBusy() : false;
    }
}
