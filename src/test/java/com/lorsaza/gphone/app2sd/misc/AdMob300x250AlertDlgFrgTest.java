/*
 * Shows AdMob300x250AlertDlgFrg from a bare FragmentActivity and finds it by its class-name tag.
 * It checks the AlertDialog's message, its positive button text and that the ad view's container
 * holds no child. Clicking the positive button and idling again must close the dialog.
 */
package com.lorsaza.gphone.app2sd.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdMobView;

/** The "done" alert with its 300x250 ad slot: message and OK shown, no ad loaded (no ad service). */
@RunWith(RobolectricTestRunner.class)
public class AdMob300x250AlertDlgFrgTest {
    @Test
    public void showsTheMessageWithOkAndAnEmptyAdSlot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AdMob300x250AlertDlgFrg.show(activity, "Free app cache done");
        // Idling runs the work posted to the main looper, so the fragment is added and its dialog
        // is shown before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();

        AdMob300x250AlertDlgFrg frg = (AdMob300x250AlertDlgFrg) activity.getSupportFragmentManager()
                .findFragmentByTag(AdMob300x250AlertDlgFrg.class.getName());
        AlertDialog dialog = (AlertDialog) frg.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Free app cache done", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(android.R.string.ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // adView is cast to AdMobView to reach its container; zero children means no ad view was
        // added to the slot.
        assertEquals(0, ((AdMobView) frg.adView).container.getChildCount());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is also delivered through the looper, so isShowing is read only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }
}
