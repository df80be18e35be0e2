package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The move ignore list lists this host's two movable apps once they are read in; ticking one puts it
 * on the ignore list (its second page), unticking takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class IgnoredMovableAppsWndTest {

    @Test
    public void tickingAnAppIgnoresIt() throws InterruptedException {
        Context ctx = ApplicationProvider.getApplicationContext();
        for (String pkg : new String[] {"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }
        IgnoredMovableAppsWnd wnd = Robolectric.buildActivity(IgnoredMovableAppsWnd.class).setup().get();
        RecyclerView all = wnd.findViewById(R.id.list);
        // the installed apps are read in the background
        for (int i = 0; i < 200 && all.getChildCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, all.getChildCount());

        View row = all.getChildAt(0);
        String pkg = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.findViewById(R.id.selected_container).performClick();
        assertTrue(PrefWnd.isIgnoredApp(wnd, pkg));
        MyViewPager pager = wnd.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView ignored = ((View) pager.getChildAt(1)).findViewById(R.id.list);
        assertEquals(1, ignored.getAdapter().getItemCount());

        row.findViewById(R.id.selected_container).performClick();
        assertFalse(PrefWnd.isIgnoredApp(wnd, pkg));
    }
}
