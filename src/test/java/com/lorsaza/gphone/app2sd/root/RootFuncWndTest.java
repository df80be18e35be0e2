package com.lorsaza.gphone.app2sd.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** J19: the root window in move mode, on a device with no storage volume to move to, says so and closes; its menu opens the batch task settings. */
@RunWith(RobolectricTestRunner.class)
public class RootFuncWndTest {
    @Test
    public void moveWithoutAVolumeSaysSoAndClosesAndTheMenuOpensTheBatchSettings() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RootFuncWnd.class);
        intent.putExtra(RootFuncWnd.funExtra, 2);
        intent.putStringArrayListExtra(RootFuncWnd.pkgsExtra,
                new ArrayList<>(Arrays.asList("com.example.one", "com.example.two")));
        RootFuncWnd wnd = Robolectric.buildActivity(RootFuncWnd.class, intent).setup().get();
        assertEquals(wnd.getString(2131886928).split("\n")[0], ShadowToast.getTextOfLatestToast());
        assertTrue(wnd.isFinishing());

        assertTrue(wnd.onOptionsItemSelected(new RoboMenuItem(2131297494)));
        assertEquals(BatchTaskPrefsWnd.class.getName(),
                shadowOf(wnd).getNextStartedActivity().getComponent().getClassName());
    }
}
