package com.lorsaza.gphone.app2sd.root;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppEvents;
import unnamed.CommandDoneEvent;
import unnamed.NoticeEvent;

/** The root batch's progress line shows the app being worked on and comes up when the command is done. */
@RunWith(RobolectricTestRunner.class)
public class RootBatchCmdProgressFrgTest {
    @Test
    public void showsTheAppInWorkAndComesUpWhenDone() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RootBatchCmdProgressFrg frg = new RootBatchCmdProgressFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frg).commitNow();
        // no command has ended yet: the line is hidden
        assertEquals(View.GONE, frg.rootView.getVisibility());

        NoticeEvent freezing = new NoticeEvent();
        freezing.enabled = true;
        freezing.notice = "One";
        AppEvents.EVENT_BUS.post(freezing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(2131886126, "One"), frg.messageView.getText().toString());

        AppEvents.EVENT_BUS.post(new CommandDoneEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", frg.messageView.getText().toString());
        assertEquals(View.VISIBLE, frg.rootView.getVisibility());
    }

    @Test
    public void stillShowsTheAppInWorkAfterTheWindowComesBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        RootBatchCmdProgressFrg frg = new RootBatchCmdProgressFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frg).commitNow();
        controller.pause().stop().start().resume();

        NoticeEvent freezing = new NoticeEvent();
        freezing.enabled = true;
        freezing.notice = "Two";
        AppEvents.EVENT_BUS.post(freezing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(2131886126, "Two"), frg.messageView.getText().toString());
    }
}
