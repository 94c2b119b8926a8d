/*
 * Every instance hands itself to one shared static AsyncHttpClient as the response handler, so
 * that object's own JsonHttpResponseHandler callbacks receive the reply, and the caller gets
 * loopj's RequestHandle back.
 */
package com.telsario.pzlibrary.http.request;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * JSON请求基类：通过同一个AsyncHttpClient发送请求，并以自身处理响应
 */
public class PZAsynnClientJson extends JsonHttpResponseHandler {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public RequestHandle get(String url, RequestParams params) {
		return client.get(url, params, this);
	}

	public RequestHandle post(String url, RequestParams params) {
		return client.post(url, params, this);
	}
}
