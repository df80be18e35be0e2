package com.lorsaza.gphone.aTruffleHog.srvc;

/**
 * One request waiting in HttpConnSrvc's queue. The device-info upload is the one request the
 * service is asked for, command 1.
 */
class ServiceRequest {
	final int cmd = 1;
	final String http_method;
	final String url;
	final String post_data;
	boolean ignore_cache;

	ServiceRequest(String http_method, String url, String post_data) {
		this.http_method = http_method;
		this.url = url;
		this.post_data = post_data;
	}
}
