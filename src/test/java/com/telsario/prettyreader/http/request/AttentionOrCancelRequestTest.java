/*
 * Posts a follow for UN reader and UserId 7 to TestServer and turns whichever
 * AttentionOrCancelListener callback fires into one string. Unlike the data requests, ret_code 0
 * ends in fail, and success passes the server's own message on.
 */
package com.telsario.prettyreader.http.request;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.RequestParams;
import com.telsario.prettyreader.http.HttpComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionOrCancelRequestTest {

	/**
	 * Null until a callback writes it; volatile since await polls it in a loop.
	 */
	private volatile String received;

	private void follow(int status, String body) throws InterruptedException {
		TestServer.answer(status, body);
		RequestParams params = new RequestParams();
		params.put("UN", "reader");
		params.put("UserId", "7");
		new AttentionOrCancelRequest().post(HttpComm.ADDFOLLOWER_URL, params,
				new AttentionOrCancelRequest.AttentionOrCancelListener() {
					public void success(int ret_code, String ret_text) {
						received = "success " + ret_code + " " + ret_text;
					}

					public void fail(int ret_code, String ret_text) {
						received = "fail " + ret_code + " " + ret_text;
					}
				});
		TestServer.await(() -> received != null);
	}

	@Test
	public void followsTheAuthor() throws InterruptedException {
		follow(200, "{\"ret_result\":{\"ret_code\":1,\"ret_message\":\"followed\"}}");
		assertEquals("POST /User/Follower/Add.aspx", TestServer.method + " " + TestServer.path);
		// TestServer merges query and body, so these checks cover the posted form.
		assertEquals("reader 7", TestServer.sent.get("UN") + " " + TestServer.sent.get("UserId"));
		assertEquals("success 1 followed", received);
	}

	@Test
	public void refusalIsAFailure() throws InterruptedException {
		follow(200, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"already followed\"}}");
		assertEquals("fail 0 already followed", received);
	}

	@Test
	public void httpErrorIsAFailure() throws InterruptedException {
		follow(404, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"not found\"}}");
		// An HTTP error fails with the status as code and a fixed message of its own.
		assertEquals("fail 404 修改信息接口失败", received);
	}

	@Test
	public void unparsableAnswerIsAFailure() throws InterruptedException {
		follow(200, "{\"ret_result\":\"busy\"}");
		// A ret_result that is not an object fails with code 0.
		assertEquals("fail 0 数据解析失败!", received);
	}
}
