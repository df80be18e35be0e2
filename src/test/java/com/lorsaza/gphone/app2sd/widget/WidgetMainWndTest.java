package com.lorsaza.gphone.app2sd.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The widget window, opened by a tap on the cache-size widget: its pages are the kinds of widget,
 * and the first lists the cache-size widget placed on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetMainWndTest {
    @Test
    public void listsThePlacedWidgets() throws Exception {
        int id = WidgetHost.place(WidgetProvider.class);
        WidgetMainWnd wnd = Robolectric.buildActivity(WidgetMainWnd.class, new Intent()
                .putExtra(WidgetMainWnd.KEY_WIDGET_MODE, 0)).setup().get();
        Screens.idleUntil(() -> wnd.pagerAdapter.currentFragment() != null, 5000);

        ViewPager pager = wnd.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(wnd.getString(R.string.widget_label_cache_size), pager.getAdapter().getPageTitle(0));
        ListView list = wnd.pagerAdapter.currentFragment().getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(wnd.getString(R.string.widget_placed, id), list.getAdapter().getItem(0));
    }
}
