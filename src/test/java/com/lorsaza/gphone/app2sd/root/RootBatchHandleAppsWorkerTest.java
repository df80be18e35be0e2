package com.lorsaza.gphone.app2sd.root;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.lorsaza.gphone.base.work.WorkInputStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import unnamed.CoreApplication;
import unnamed.JsonUtils;
import unnamed.SuShell;

/** A root batch (uninstall, cmd 2) sends one command per app through the root shell, in order; without root it is refused. */
@RunWith(RobolectricTestRunner.class)
public class RootBatchHandleAppsWorkerTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The work inputs live in the app's preferences, which the application's start opens.
        CoreApplication.appContext = context;
        SuShell.commands.clear();
    }

    @After
    public void tearDown() {
        SuShell.rootGranted = false;
        CoreApplication.appContext = null;
    }

    @Test
    public void commandsForTwoAppsGoThroughTheRootShellInOrder() throws Exception {
        SuShell.rootGranted = true;
        assertEquals(ListenableWorker.Result.success(), runUninstall("com.example.one", "com.example.two"));
        RootBatchHandleAppsWorker.initKeys();
        String format = RootBatchHandleAppsWorker.commandKey;
        assertEquals(Arrays.asList(String.format(Locale.US, format, "com.example.one"),
                String.format(Locale.US, format, "com.example.two")), SuShell.commands);
    }

    @Test
    public void withoutRootTheBatchIsRefused() throws Exception {
        assertEquals(ListenableWorker.Result.failure(), runUninstall("com.example.one", "com.example.two"));
        assertEquals(2, SuShell.commands.size());
    }

    @Test
    public void withoutRootAFreezeFailsButACacheClearCountsAsDone() throws Exception {
        // a freeze is judged by the shell's exit code: refused without root
        assertEquals(ListenableWorker.Result.failure(), runBatch(3, "com.example.one", "com.example.two"));
        // a cache clear counts every app as cleared, whatever the shell answers
        assertEquals(ListenableWorker.Result.success(), runBatch(4, "com.example.one", "com.example.two"));
    }

    private ListenableWorker.Result runUninstall(String... pkgs) throws Exception {
        return runBatch(2, pkgs);
    }

    private ListenableWorker.Result runBatch(int cmd, String... pkgs) throws Exception {
        UUID id = UUID.randomUUID();
        JSONObject input = new JSONObject();
        JsonUtils.putStringArray(input, "pkgs", pkgs);
        JsonUtils.putStringArray(input, "ans", new String[]{"One", "Two"});
        WorkInputStore.saveInput(id, input);
        RootBatchHandleAppsWorker worker = TestListenableWorkerBuilder.from(context, RootBatchHandleAppsWorker.class)
                .setId(id)
                .setInputData(new Data.Builder().putInt("cmd", cmd).build())
                .build();
        return worker.startWork().get();
    }

    @Test
    public void rootErrorsAreReducedToTheirReason() {
        assertEquals("INSTALL_PARSE_FAILED_NO_CERTIFICATES", RootBatchHandleAppsWorker.parseRootError(
                new StringBuilder("[: 1: Failure [INSTALL_PARSE_FAILED_NO_CERTIFICATES]")));
        assertEquals("invalid apk path", RootBatchHandleAppsWorker.parseRootError(
                new StringBuilder("pm install\nFailure - invalid apk path")));
        // a marker at the very start counts as well
        assertEquals("x", RootBatchHandleAppsWorker.parseRootError(new StringBuilder("Failure - x")));
        assertEquals("Unable to find package: a.b", RootBatchHandleAppsWorker.parseRootError(
                new StringBuilder("pm: Error: Unable to find package: a.b")));
        // nothing between "Failure [" and the last ']' falls through to the later patterns
        assertEquals("unknown error", RootBatchHandleAppsWorker.parseRootError(new StringBuilder("Failure []")));
    }
}
