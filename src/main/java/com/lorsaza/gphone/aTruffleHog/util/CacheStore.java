package com.lorsaza.gphone.aTruffleHog.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HttpConnSrvc's answers by URL. get(url, true) takes only an answer younger than MAX_AGE_MS;
 * get(url, false) takes any stored answer (the offline case).
 */
public class CacheStore {
	private static final long MAX_AGE_MS = 60 * 60 * 1000L;
	private static CacheStore instance;
	private final SharedPreferences prefs;

	private CacheStore(Context ctx) {
		prefs = ctx.getSharedPreferences("http_cache", Context.MODE_PRIVATE);
	}

	public static synchronized CacheStore getInstance(Context ctx) {
		if (instance == null) {
			instance = new CacheStore(ctx.getApplicationContext());
		}
		return instance;
	}

	public String get(String url, boolean fresh_only) {
		long time = prefs.getLong("t:" + url, 0);
		if (fresh_only && System.currentTimeMillis() - time > MAX_AGE_MS) {
			return null;
		}
		return prefs.getString("v:" + url, null);
	}

	public void put(String url, String json) {
		prefs.edit().putString("v:" + url, json).putLong("t:" + url, System.currentTimeMillis()).apply();
	}
}
