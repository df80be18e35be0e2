package com.lorsaza.gphone.app2sd.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.lorsaza.gphone.base.work.WorkInputStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;

import unnamed.CoreApplication;
import unnamed.JsonUtils;

/** A scheduled move hands its two apps and their direction to the root batch service. */
@RunWith(RobolectricTestRunner.class)
public class MovePackagesWorkerTest {
    @Test
    public void scheduledMoveHandsTheAppsToTheRootService() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The work inputs live in the app's preferences, which the application's start opens.
        CoreApplication.appContext = app;
        UUID id = UUID.randomUUID();
        JSONObject input = new JSONObject().put("mvsd", true);
        JsonUtils.putStringArray(input, "pkgs", new String[]{"com.example.one", "com.example.two"});
        JsonUtils.putStringArray(input, "ans", new String[]{"One", "Two"});
        WorkInputStore.saveInput(id, input);

        MovePackagesWorker worker = TestListenableWorkerBuilder.from(app, MovePackagesWorker.class).setId(id).build();
        assertTrue(worker.startWork().get() instanceof ListenableWorker.Result.Success);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatchCmdSrvc.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.one", "com.example.two"),
                started.getStringArrayListExtra(BatchCmdSrvc.extraPackages));
        assertTrue(started.getBooleanExtra(BatchCmdSrvc.extraMoveToSd, false));
    }
}
