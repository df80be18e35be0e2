/*
 * Checks the Content-Encoding header on the response's entity, ignoring case, and when it is gzip
 * swaps in a wrapper that inflates the body as it is read; any other encoding passes unchanged.
 */
package com.lorsaza.gphone.aTruffleHog.srvc;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.protocol.HttpContext;

/** Unpacks a gzip-compressed answer, so that the service reads the body as sent. */
class ResponseHeaderInterceptor implements HttpResponseInterceptor {
	ResponseHeaderInterceptor(Context ctx) {
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		// A response with no entity, or no Content-Encoding on it, passes through untouched.
		Header enc = entity == null ? null : entity.getContentEncoding();
		if (enc != null && "gzip".equalsIgnoreCase(enc.getValue())) {
			response.setEntity(new GzipDecompressingEntity(entity));
		}
	}
}
