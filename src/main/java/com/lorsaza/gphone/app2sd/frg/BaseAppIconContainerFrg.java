/*
 * Abstract base for pages that show apps in a grid or a list. shouldUseGrid picks a grid from a
 * preference, a tablet test and the column count that computeColumns derives from the screen
 * width. updateColumnWidth then gives gridView either a fixed 95 dp width or that computed width.
 * Subclasses supply reload and may handle item clicks.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.lorsaza.gphone.app2sd.base.MyBasePagerFrg;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import unnamed.AppInfo;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;

/**
 * Base class for fragments contain a list of application, whether in grid or list.
 * 
 */
public abstract class BaseAppIconContainerFrg extends MyBasePagerFrg {
    protected AppIconAdapter adapter;
    /**
     * Adapter base for subclasses; as written it reports no items and returns no views, and
     * markClean resets the dirty flag.
     */
    public static class AppIconAdapter extends BaseAdapter {
        boolean dirty;

        protected AppIconAdapter() {
        }

        public void markClean() {
            dirty = false;
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View content, ViewGroup parent) {
            return null;
        }
    }

    // Returns {column width in dp, column count} for the current screen width.
    private static int[] computeColumns(Context context) {
        Point scrSize = new Point();
        DisplayUtils.getScreenSize(context, scrSize);
        int scrWidth = DisplayUtils.pxToDpRounded(scrSize.x);
        // Each column needs 336 dp: a 1000 dp screen gives 2 columns of 500 dp, and a 320 dp
        // screen gives 0, raised to 1 column of 320 dp.
        int colCount = scrWidth / 336;
        if (colCount <= 0) {
            colCount = 1;
        }
        int colWidth = scrWidth / colCount;
        return new int[]{colWidth, colCount};
    }

    protected int columns;
    protected GridView gridView;
    private int columnWidth;

    /**
     * A grid is used only when the preference allows it and the device is a tablet whose width
     * gives two or more columns.
     */
    public static boolean shouldUseGrid(Context ctx) {
        if (PrefWnd.isGridViewDisabled(ctx)) {
            return false;
        }

        if (DeviceUtils.isTablet(ctx)) {
            int colCount = computeColumns(ctx)[1];
            if (colCount > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    protected final void updateColumnWidth(boolean horz) {
        // gridView must be set first; horz picks a fixed 95 dp, otherwise the per-screen column
        // width, and either value is converted to pixels.
        columnWidth = DisplayUtils.dpToPxRounded(horz ? 95 : computeColumns(getActivity())[0]);
        gridView.setColumnWidth(columnWidth);
    }

    public abstract void reload();

    public void onAppItemClicked(AppInfo app) {
    }
}
