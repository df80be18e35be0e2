package com.lorsaza.gphone.aTruffleHog.srvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The device-info upload, through the service's queue, to a server on this machine that the setting names. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnSrvcTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String answer = "{\"rc\":0}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("api_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the service on the intent the queue started, as the system would. */
    private void runQueued() {
        Intent started = shadowOf(app).getNextStartedService();
        HttpConnSrvc srvc = Robolectric.buildService(HttpConnSrvc.class, started).create().get();
        srvc.onHandleIntent(started);
    }

    private List<Integer> statuses(List<String> data) {
        List<Integer> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.lorsaza.gphone.aTruffleHog.ActionDownloadStatus".equals(i.getAction())) {
                out.add(i.getIntExtra("ds", 0));
                data.add(i.getStringExtra("dc"));
            }
        }
        return out;
    }

    @Test
    public void uploadsEncryptedDeviceInfoAndReportsEachStep() {
        HttpConnSrvc.sendDeviceInfo(app, "me@x y", "{\"model\":\"a\"}");
        // a second upload while the first one waits is dropped
        HttpConnSrvc.sendDeviceInfo(app, "me@x y", "{\"model\":\"b\"}");
        runQueued();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, requests.size());
        String req = requests.get(0);
        assertTrue(req, req.startsWith("POST /api/device/me%40x+y?cs="));
        assertTrue(req, req.contains("&rf=" + app.getPackageName()));
        assertTrue("the body is sent encrypted", !req.contains("model"));
        List<String> data = new ArrayList<>();
        assertEquals(List.of(1, 3, 4), statuses(data));
        assertEquals("{\"rc\":0}", data.get(1));
    }

    @Test
    public void aNegativeResultCodeIsAnError() {
        answer = "{\"rc\":-1}";
        HttpConnSrvc.sendDeviceInfo(app, "me", "x");
        runQueued();
        List<String> data = new ArrayList<>();
        assertEquals(List.of(1, 2, 4), statuses(data));
    }

    @Test
    public void offlineTheRequestEndsWithAnErrorAndSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HttpConnSrvc.sendDeviceInfo(app, "me", "x");
        runQueued();
        List<String> data = new ArrayList<>();
        assertEquals(List.of(1, 2, 4), statuses(data));
        assertEquals("Internet is not available", data.get(1));
        assertTrue(requests.isEmpty());
    }
}
