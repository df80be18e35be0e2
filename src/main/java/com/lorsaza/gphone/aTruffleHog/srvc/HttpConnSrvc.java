package com.lorsaza.gphone.aTruffleHog.srvc;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.zip.CRC32;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.lorsaza.gphone.aTruffleHog.util.CacheStore;
import com.lorsaza.gphone.aTruffleHog.util.StringCipher;

/**
 * Requests run one at a time: cur_cmd marks the one in flight and pending_queue holds the rest.
 * Both are static so they outlive each service instance.
 */
public class HttpConnSrvc extends IntentService {
	private final static String TAG = HttpConnSrvc.class.getSimpleName();

	private static DefaultHttpClient http_client;
	private static ThreadSafeClientConnManager conn_mgr;
	private static LinkedList pending_queue = new LinkedList();
	// command being processed, 0 when idle
	private static int cur_cmd;

	public HttpConnSrvc() {
		super(TAG);
	}

	private static synchronized boolean isBusy() {
		return (cur_cmd != 0);
	}

	/**
	 * send device information to server
	 * 
	 * @param device_info
	 *            information to be sent
	 */
	public static synchronized void sendDeviceInfo(Context ctx, String acct,
			String device_info) {
		String enc;
		// the API server: the setting "api_server", this one by default
		String server = PreferenceManager.getDefaultSharedPreferences(ctx).getString("api_server", "http://device-api.example");
		if (TextUtils.isEmpty(server)) {
			// reject if API server not assigned
			return;
		}
		// reject when running on emulator
		if (!TextUtils.isEmpty(Build.PRODUCT)
				&& Build.PRODUCT.equalsIgnoreCase("sdk")
				&& !TextUtils.isEmpty(Build.MODEL)
				&& Build.MODEL.equalsIgnoreCase("sdk")) {
			return;
		}
		// encrypt the text content
		enc = StringCipher.encrypt(device_info, "<ENCRYPTION_KEY>");
		if (enc == null) {
			return;
		}
		// regards the PACKAGE_NAME as referrer suffix
		String referrer_postfix = ctx.getPackageName();
		CRC32 crc32 = new CRC32();
		crc32.update(enc.getBytes());
		// server could check checksum to see if enc is corrupted
		String cs = Long.toHexString(crc32.getValue());
		String request = server + "/api/device/";
		String url;
		try {
			// URLEncoder applies form encoding, so a space in acct becomes "+" in the path.
			request = server + "/api/device/"
					+ URLEncoder.encode(acct, HTTP.UTF_8);
			request = request + "?cs=" + cs;
			url = request + "&rf="
					+ URLEncoder.encode(referrer_postfix, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			// WON'T HAPPEN unless bug
			url = request + acct + "?cs=" + cs + "&rf=" + referrer_postfix;
		}
		enqueue(ctx, HttpPost.METHOD_NAME, url, enc);
	}

	private static synchronized void enqueue(Context ctx, String http_method,
			String url, String post_data) {
		boolean found = false;
		// Only command 1 is deduplicated. A second command-1 request is dropped, not queued, while
		// one is running or waiting, so its payload is never sent.
		if (1 == cur_cmd) {
			// ignore queue if request is already being processed
			found = true;
		} else {
			// ignore queue if request is already in pending queue
			Iterator iter = pending_queue.iterator();
			while (iter.hasNext()) {
				ServiceRequest r = (ServiceRequest) iter.next();
				if (1 == r.cmd) {
					found = true;
					break;
				}
			}
		}
		if (!found) {
			pending_queue.add(new ServiceRequest(http_method, url, post_data));
			if (!isBusy()) {
				dispatchNext(ctx);
			}
		}
	}

	private static synchronized boolean dispatchNext(Context ctx) {
		boolean ret = false;
		if (!isBusy() && pending_queue.size() > 0) {
			ServiceRequest req = (ServiceRequest) pending_queue.removeFirst();
			// cur_cmd is set before startService so isBusy reports busy at once and later enqueue
			// calls wait in the queue.
			cur_cmd = req.cmd;
			Intent intent = new Intent(ctx, HttpConnSrvc.class);
			intent.putExtra("cmd", req.cmd);
			intent.putExtra("hm", req.http_method);
			intent.putExtra("url", req.url);
			intent.putExtra("icr", req.ignore_cache);
			if (null != req.post_data) {
				intent.putExtra("pd", req.post_data);
			}
			ctx.startService(intent);
			ret = true;
		}
		return ret;
	}

	private void onTaskFinished() {
		cur_cmd = 0;
		dispatchNext(this);
	}

	private void handleCommand(Intent intent) {
		Bundle extras = intent.getExtras();
		if (null != extras) {
			int cmd = extras.getInt("cmd", 0);
			if (0 == cmd) {
				return;
			}
			String url = intent.getStringExtra("url");
			boolean ignore_cache = !intent.getBooleanExtra("icr", false);
			if (ignore_cache && loadCached(cmd, url, true)) {
				return;
			}

			// When offline, any cached copy is accepted (second argument false) before reporting
			// failure. The 1, 2, 4 sequence matches the one a real request broadcasts.
			if (!isNetworkAvailable(this)) {
				if (loadCached(cmd, url, false)) {
					return;
				}
				sendStatus(cmd, 1);
				broadcastStatus(cmd, 2, "Internet is not available");
				sendStatus(cmd, 4);
				return;
			}

			initClient();
			String http_method = intent.getStringExtra("hm");

			switch (cmd) {
			case 1:
				performRequest(
						cmd,
						url,
						http_method,
						extras.getString("pd"));
				break;
			default:
				performRequest(cmd, url, http_method, null);
				break;
			}
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// get command
		handleCommand(intent);

		// This runs after every intent, including early returns, so the next queued request starts
		// only when this one is done.
		onTaskFinished();
	}

	@SuppressWarnings("deprecation")
	private void performRequest(int cmd, String url, String http_method,
			String post_data) {
		sendStatus(cmd, 1);
		HttpPost http_post = null;
		HttpGet http_get = null;
		HttpEntity http_entity = null;
		try {
			HttpResponse res;
			if (http_method.equals(HttpPost.METHOD_NAME)) {
				http_post = new HttpPost(url);
				if (null != post_data) {
					StringEntity entity = new StringEntity(post_data,
							HTTP.UTF_8);
					entity.setContentType("application/json");
					http_post.setEntity(entity);
				}

				res = http_client.execute(http_post, new BasicHttpContext());
			} else {
				http_get = new HttpGet(url);
				res = http_client.execute(http_get, new BasicHttpContext());
			}

			int http_code = res.getStatusLine().getStatusCode();
			if (http_code == HttpStatus.SC_OK) {
				http_entity = res.getEntity();
				String ctype = getContentType(res);
				String cencoding = getContentEncoding(res);
				long content_lenth = http_entity.getContentLength();
				if (null != ctype && ctype.contains("application/json")) {
					String json = EntityUtils.toString(http_entity);
					JSONObject root = new JSONObject(json);
					// Success needs HTTP 200, a JSON content type and an "rc" field of 0 or more.
					// Only then is the body cached; any other outcome broadcasts status 2.
					if (root.has("rc") && root.getInt("rc") >= 0) {
						storeCached(cmd, url, json);
						broadcastStatus(cmd, 3, json);
					} else {
						broadcastStatus(cmd, 2, json);
					}
				} else {
					broadcastStatus(cmd, 2,
							"returned content is not in JSON format");
				}
			} else {
				broadcastStatus(cmd, 2,
						"server return error: " + http_code);
			}
		} catch (SocketTimeoutException e) {
			broadcastStatus(cmd, 2, e.getMessage());
		} catch (Exception e) {
			broadcastStatus(cmd, 2, e.getMessage());
		} finally {
			// release the connection gracefully
			try {
				if(null != http_post){
					http_post.abort();
				}
				if(null != http_get){
					http_get.abort();
				}
				if (null != http_entity) {
					http_entity.consumeContent();
				}
			} catch (Exception e) {
				// ignore
			}
		}
		// Status 4 is always sent last, on success or failure, so receivers can rely on it to
		// close the request.
		sendStatus(cmd, 4);
	}

	// commands 0 and 1 are never cached
	private static boolean isCacheableCommand(int cmd){
		return 1 != cmd &&
				0 != cmd;
	}
	
	/**
	 * Commands 0 and 1 never read the cache. A hit broadcasts the same start, finished, terminated
	 * sequence as a network request.
	 */
	private boolean loadCached(int cmd, String url, boolean ignore_cache){
		boolean done = false;
		if (isCacheableCommand(cmd)) {
			String json = CacheStore.getInstance(this).get(url, ignore_cache);
			if (null != json) {
				sendStatus(cmd, 1);
				broadcastStatus(cmd, 3, json);
				sendStatus(cmd, 4);
				done = true;
			}
		}
		return done;
	}

	private void storeCached(int cmd, String url, String json){
		if (isCacheableCommand(cmd)) {
			CacheStore.getInstance(this).put(url, json);
		}
	}
	
	/**
	 * Built once and shared by all later requests. Connect and read timeouts are 60 s. Up to 3
	 * retries are allowed even after a request was sent, so a POST may reach the server more than
	 * once.
	 */
	private void initClient() {
		if (null == http_client) {
			HttpParams params = new BasicHttpParams();
			ConnManagerParams.setMaxTotalConnections(params, 10);
			HttpConnectionParams.setConnectionTimeout(params, 60000);
			HttpConnectionParams.setSoTimeout(params, 60000);
			HttpConnectionParams.setStaleCheckingEnabled(params, false);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUserAgent(params,
					"aTruffleHog/1.0 (gzip)");
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			conn_mgr = new ThreadSafeClientConnManager(params, schemeRegistry);
			http_client = new DefaultHttpClient(conn_mgr, params);
			http_client.addRequestInterceptor(new RequestHeaderInterceptor(
					this));
			http_client.addResponseInterceptor(new ResponseHeaderInterceptor(
					this));
			http_client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(
					3, true));
		}
	}

	/**
	 * Lower-cased so the JSON check matches any case of the header value.
	 */
	private static String getContentType(final HttpResponse res) {
		Header _ctype = res.getEntity().getContentType();
		return (_ctype == null) ? null : _ctype.getValue().toLowerCase();
	}

	private static String getContentEncoding(final HttpResponse res) {
		Header tmp_enc = res.getEntity().getContentEncoding();
		return (null == tmp_enc) ? null : tmp_enc.getValue().toLowerCase();
	}

	private void sendStatus(int cmd, int status) {
		broadcastStatus(cmd, status, null);
	}

	// status: 1 downloading, 2 error, 3 finished, 4 terminated
	private void broadcastStatus(int cmd, int status, String data) {
		Intent intent = new Intent("com.lorsaza.gphone.aTruffleHog.ActionDownloadStatus");
		// Limits delivery to receivers in this app's package.
		intent.setPackage(getPackageName());
		intent.putExtra("cmd", cmd);
		intent.putExtra("ds", status);
		if (null != data) {
			intent.putExtra("dc", data);
		}
		sendBroadcast(intent);
	}

	/**
	 * Only the active network is checked. No active network counts as offline.
	 */
	private static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return (activeNetInfo != null && activeNetInfo.isConnected());
	}
}
