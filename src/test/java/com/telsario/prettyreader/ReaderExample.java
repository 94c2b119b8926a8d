/*
 * Sends each request through the real request classes, then blocks in await until a callback
 * prints, so every step runs only after the previous answer has arrived. Both listeners route
 * every outcome, success or failure, through print, which raises the shared answered flag. The
 * paged success callback also stores the page count that bounds the closing recharge loop.
 */
package com.telsario.prettyreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.telsario.prettyreader.http.HttpComm;
import com.telsario.prettyreader.http.request.AddMoneyInfoRequest;
import com.telsario.prettyreader.http.request.AttentionOrCancelRequest;
import com.telsario.prettyreader.http.request.AuthorInfoRequest;
import com.telsario.prettyreader.http.request.DataLoadedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays a screen's part against the server at -Dprettyreader.host (see README): signs in as
 * -Dprettyreader.user, loads the profile of -Dprettyreader.author, follows, loads it again,
 * unfollows, and lists the paid recharge records page by page, printing every callback.
 * Not part of the default test run: mvn -q test -Dtest=ReaderExample -Dprettyreader.host=...
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderExample {

	/**
	 * Raised by print on any callback and lowered by await, so each await waits for a fresh
	 * answer; volatile so the polling loop rereads it.
	 */
	private volatile boolean answered;
	/**
	 * Written only by the paged onSuccess; 0 until a paged answer arrives.
	 */
	private int pageCount;

	private final DataLoadedListener printer = new DataLoadedListener() {
		public void onSuccess(String ret_code, String ret_message, Object data) {
			print("onSuccess " + ret_code + " " + ret_message + " " + new Gson().toJson(data));
		}

		public void onSuccess(String ret_code, String ret_message, int pageCount, Object data) {
			ReaderExample.this.pageCount = pageCount;
			print("onSuccess " + ret_code + " " + ret_message + " pagecount=" + pageCount + " " + new Gson().toJson(data));
		}

		public void onFailure(String ret_code, String ret_message) {
			print("onFailure " + ret_code + " " + ret_message);
		}
	};

	/**
	 * Follow answers carry int codes and use their own listener, yet also end in print.
	 */
	private final AttentionOrCancelRequest.AttentionOrCancelListener followPrinter = new AttentionOrCancelRequest.AttentionOrCancelListener() {
		public void success(int ret_code, String ret_text) {
			print("success " + ret_code + " " + ret_text);
		}

		public void fail(int ret_code, String ret_text) {
			print("fail " + ret_code + " " + ret_text);
		}
	};

	@Test
	public void run() throws InterruptedException {
		// the defaults are a reader and an author of stubs/reader_data.json
		ChatReaderApplication.userInfo.username = System.getProperty("prettyreader.user", "reader01");
		String author = System.getProperty("prettyreader.author", "2");
		System.out.println("signed in as " + ChatReaderApplication.userInfo.username);

		new AuthorInfoRequest().getAuthorInfo(author, printer);
		await();
		// The same UN and UserId params are posted for the follow and the unfollow.
		RequestParams follow = new RequestParams();
		follow.put("UN", ChatReaderApplication.userInfo.username);
		follow.put("UserId", author);
		new AttentionOrCancelRequest().post(HttpComm.ADDFOLLOWER_URL, follow, followPrinter);
		await();
		new AuthorInfoRequest().getAuthorInfo(author, printer);
		await();
		new AttentionOrCancelRequest().post(HttpComm.CANCELFOLLOWER_URL, follow, followPrinter);
		await();
		new AuthorInfoRequest().getAuthorInfo(author, printer);
		await();
		// Page 1 is always requested, later pages only while page <= pageCount: with pagecount 3
		// it asks for pages 1, 2 and 3, and if no paged answer has set pageCount it stays 0 and
		// the loop stops after page 1.
		for (int page = 1; page == 1 || page <= pageCount; page++) {
			RequestParams params = new RequestParams();
			params.put("PageIndex", String.valueOf(page));
			params.put("PageSize", "2");
			new AddMoneyInfoRequest().getAddMoneyInfos(params, printer);
			await();
		}
	}

	private void print(String line) {
		System.out.println(line);
		answered = true;
	}

	/** Runs the main looper, where the callbacks arrive, until one does. */
	private void await() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!answered && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Fails the run rather than hanging when nothing arrives; the flag is lowered only after
		// an answer.
		assertTrue("no answer within ten seconds", answered);
		answered = false;
	}
}
