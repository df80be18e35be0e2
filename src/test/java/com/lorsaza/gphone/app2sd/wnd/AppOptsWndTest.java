package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommonUtils;

/** One app's details window: opened for the package tapped, and closed at once when it names none. */
@RunWith(RobolectricTestRunner.class)
public class AppOptsWndTest {
    @Test
    public void opensForThePackageAndClosesWithoutOne() {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUtils.startAppOptsActivity(list, "android", 1, null);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AppOptsWnd.class.getName(), started.getComponent().getClassName());
        assertEquals("android", started.getStringExtra(AppOptsWnd.KEY_PKG));

        started.removeExtra(AppOptsWnd.KEY_PKG);
        assertTrue(Robolectric.buildActivity(AppOptsWnd.class, started).setup().get().isFinishing());
    }

    @Test
    public void showsTheAppsNameAndDetails() throws Exception {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUtils.startAppOptsActivity(list, list.getPackageName(), 1, null);
        AppOptsWnd wnd = Robolectric.buildActivity(AppOptsWnd.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView title = wnd.findViewById(R.id.tv_title);
        Screens.idleUntil(() -> title.getText().length() > 0, 3000);

        assertFalse(wnd.isFinishing());
        assertEquals(list.getPackageName(), ((TextView) wnd.findViewById(R.id.tv_sub_title)).getText().toString());
        assertTrue(wnd.getSupportFragmentManager().findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.aye") instanceof AppInfoWnd);
        assertTrue(Screens.visibleTexts(wnd).toString().contains(wnd.getString(R.string.app_info_settings)));
    }
}
