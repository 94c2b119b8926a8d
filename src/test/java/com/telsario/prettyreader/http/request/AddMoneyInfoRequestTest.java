/*
 * Sends one page request through AddMoneyInfoRequest to TestServer, then checks what reached the
 * server and which DataLoadedListener callback fired. A reply with a list gives the paged
 * onSuccess with a fixed message and the parsed records; ret_code 0 still reaches onSuccess, with
 * the server's message and no data; a missing list, an HTTP error or an unreadable ret_result goes
 * to onFailure.
 */
package com.telsario.prettyreader.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.loopj.android.http.RequestParams;
import com.telsario.prettyreader.ChatReaderApplication;
import com.telsario.prettyreader.bean.AddMoneyInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyInfoRequestTest {

	private final TestServer.Received received = new TestServer.Received();

	private void list(int status, String body) throws InterruptedException {
		TestServer.answer(status, body);
		RequestParams params = new RequestParams();
		params.put("PageIndex", "2");
		params.put("PageSize", "2");
		new AddMoneyInfoRequest().getAddMoneyInfos(params, received);
		TestServer.await(() -> received.code != null);
	}

	@Test
	public void listsOnePageOfPaidRecharges() throws InterruptedException {
		ChatReaderApplication.userInfo.username = "reader";
		list(200, "{\"ret_result\":{\"ret_code\":1,\"ret_message\":\"ok\"},\"list\":{\"pagecount\":3,\"item\":["
				+ "{\"orderid\":\"A3\",\"money\":\"30.00\",\"addtime\":\"2026-03-01\"},{\"orderid\":\"A4\",\"money\":\"6.00\",\"addtime\":\"2026-04-01\"}]}}");
		assertEquals("GET /User/Order/List.aspx", TestServer.method + " " + TestServer.path);
		// Status=yes is added by the request itself; only the paging values come from the caller.
		assertEquals("reader yes 2 2", TestServer.sent.get("UN") + " " + TestServer.sent.get("Status") + " "
				+ TestServer.sent.get("PageIndex") + " " + TestServer.sent.get("PageSize"));
		// The server's ok message is replaced by a fixed success text, while the list's pagecount
		// of 3 arrives as the page count.
		assertEquals("1 加载成功! 3", received.code + " " + received.message + " " + received.pageCount);
		@SuppressWarnings("unchecked")
		List<AddMoneyInfo> records = (List<AddMoneyInfo>) received.data;
		assertEquals(2, records.size());
		AddMoneyInfo second = records.get(1);
		assertEquals("A4 6.00 2026-04-01", second.orderid + " " + second.money + " " + second.addtime);
	}

	@Test
	public void refusalReachesTheListenerWithoutRecords() throws InterruptedException {
		ChatReaderApplication.userInfo.username = null;
		list(200, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"not signed in\"}}");
		// A null username is still sent, as an empty UN.
		assertEquals("", TestServer.sent.get("UN"));
		assertEquals("0 not signed in false", received.toString());
		assertNull(received.data);
	}

	@Test
	public void answerWithoutListIsAFailure() throws InterruptedException {
		list(200, "{\"ret_result\":{\"ret_code\":1,\"ret_message\":\"ok\"}}");
		// ret_code 1 without a list fails with the HTTP status, 200, as code.
		assertEquals("200 充值记录列表数据为空 true", received.toString());
	}

	@Test
	public void httpErrorIsAFailure() throws InterruptedException {
		list(404, "{\"ret_result\":{\"ret_code\":0,\"ret_message\":\"not found\"}}");
		// An HTTP error reports its status as code, whatever the body holds.
		assertEquals("404 请求失败 true", received.toString());
	}

	@Test
	public void unparsableAnswerIsAFailure() throws InterruptedException {
		list(200, "{\"ret_result\":\"busy\"}");
		// A ret_result that is not an object fails with code 0.
		assertEquals("0 数据解析失败! true", received.toString());
	}
}
