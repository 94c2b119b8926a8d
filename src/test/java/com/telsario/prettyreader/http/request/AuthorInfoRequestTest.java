/*
 * Loads UserId 7 through AuthorInfoRequest against TestServer and checks the GET it makes and the
 * DataLoadedListener callback it fires. A userinfo object becomes an AuthorInfo passed to
 * onSuccess with a fixed message; ret_code 0 still reaches onSuccess, with the server's message
 * and null data; an HTTP error or unreadable ret_result goes to onFailure.
 */
package com.telsario.prettyreader.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telsario.prettyreader.ChatReaderApplication;
import com.telsario.prettyreader.bean.AuthorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorInfoRequestTest {

	/**
	 * JUnit builds a new test instance per method, so every test gets a fresh Received.
	 */
	private final TestServer.Received received = new TestServer.Received();

	private void load(int status, String body) throws InterruptedException {
		TestServer.answer(status, body);
		new AuthorInfoRequest().getAuthorInfo("7", received);
		TestServer.await(() -> received.code != null);
	}

	@Test
	public void loadsTheAuthorsProfile() throws InterruptedException {
		ChatReaderApplication.userInfo.username = "reader";
		load(200, "{\"ret_result\":{\"ret_code\":1,\"ret_message\":\"ok\"},\"userinfo\":"
				+ "{\"userid\":\"7\",\"nickname\":\"Lin\",\"introduce\":\"poems\",\"fanscount\":3,\"isfollow\":true}}");
		assertEquals("GET /User/Detail.aspx", TestServer.method + " " + TestServer.path);
		assertEquals("7", TestServer.sent.get("UserId"));
		assertEquals("reader", TestServer.sent.get("UN"));
		assertEquals("1 加载成功!", received.code + " " + received.message);
		AuthorInfo author = (AuthorInfo) received.data;
		// fanscount and isfollow arrive as a JSON number and boolean and fill int and boolean
		// fields.
		assertEquals("7 Lin poems 3", author.userid + " " + author.nickname + " " + author.introduce + " " + author.fanscount);
		assertTrue(author.isfollow);
	}

	@Test
	public void refusalReachesTheListenerWithoutAuthor() throws InterruptedException {
		ChatReaderApplication.userInfo.username = null;
		load(200, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"no such user\"}}");
		// A null username is still sent, as an empty UN.
		assertEquals("", TestServer.sent.get("UN"));
		assertEquals("0 no such user false", received.toString());
		assertNull(received.data);
	}

	@Test
	public void httpErrorIsAFailure() throws InterruptedException {
		load(404, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"not found\"}}");
		// An HTTP error gives the status as code and a fixed message, ignoring the body.
		assertEquals("404 请求失败 true", received.toString());
	}

	@Test
	public void unparsableAnswerIsAFailure() throws InterruptedException {
		load(200, "{\"ret_result\":\"busy\"}");
		assertEquals("0 数据解析失败! true", received.toString());
	}
}
