package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The archived-apps window opens only where archiving is supported (Android 15 and later). */
@RunWith(RobolectricTestRunner.class)
public class ArchiveAppsWndTest {

    @Test
    public void opensOnlyWhereArchivingIsSupported() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ArchiveAppsWnd.startArchiveAppsWnd(caller);
        assertEquals(ArchiveAppsWnd.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());

        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        try {
            ArchiveAppsWnd.startArchiveAppsWnd(caller);
            assertNull(shadowOf(caller).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
