package com.lorsaza.gphone.aTruffleHog.srvc;

import android.content.Context;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/** Asks for a gzip-compressed answer, as the client's user agent announces. */
class RequestHeaderInterceptor implements HttpRequestInterceptor {
	RequestHeaderInterceptor(Context ctx) {
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
	}
}
