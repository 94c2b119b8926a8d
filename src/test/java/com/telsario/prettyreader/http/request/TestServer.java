/*
 * Each test sets the reply with answer, sends a request, then calls await, which pumps the
 * Robolectric main looper until its condition holds. The server thread fills the static volatile
 * request fields before replying, so they are readable once the callback has run.
 */
package com.telsario.prettyreader.http.request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * An HTTP server on this machine that answers what the test gives it and keeps what it was sent.
 * Loading this class points prettyreader.host at it, so it must be touched before HttpComm.
 */
final class TestServer {

	static volatile int status = 200;
	static volatile String body = "{}";
	static volatile String method;
	static volatile String path;
	static volatile Map<String, String> sent;

	static {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				String form = exchange.getRequestURI().getRawQuery();
				String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				Map<String, String> params = new HashMap<>();
				// Query and body are joined with & so GET and POST parameters share one map; the
				// empty pair this can leave is skipped, and a key present in both keeps the body's
				// value.
				for (String pair : ((form == null ? "" : form) + "&" + posted).split("&")) {
					// Splitting at the first = keeps any = inside a value; pairs without = are
					// dropped.
					String[] kv = pair.split("=", 2);
					if (kv.length == 2) {
						params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
					}
				}
				method = exchange.getRequestMethod();
				path = exchange.getRequestURI().getPath();
				// Recorded before the reply goes out, so no callback can run before they are set.
				sent = params;
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			});
			server.start();
			System.setProperty("prettyreader.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static void answer(int status, String body) {
		TestServer.status = status;
		TestServer.body = body;
		// Cleared so a map from an earlier request never passes for this one's.
		sent = null;
	}

	/** Runs the main looper, where loopj hands its callbacks, until done or ten seconds pass. */
	static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checked again after the loop, so a condition met on the last pass still counts.
		assertTrue("no callback within ten seconds", done.getAsBoolean());
	}

	/** What a screen's DataLoadedListener receives. */
	static class Received implements DataLoadedListener {
		/**
		 * Volatile and written last in each callback, so once await sees it set the other fields
		 * are visible too.
		 */
		volatile String code;
		String message;
		/**
		 * -1 means no page count; the three-argument onSuccess forwards -1.
		 */
		int pageCount = -1;
		Object data;
		boolean failed;

		public void onSuccess(String ret_code, String ret_message, Object data) {
			onSuccess(ret_code, ret_message, -1, data);
		}

		public void onSuccess(String ret_code, String ret_message, int pageCount, Object data) {
			this.message = ret_message;
			this.pageCount = pageCount;
			this.data = data;
			this.code = ret_code;
		}

		public void onFailure(String ret_code, String ret_message) {
			this.message = ret_message;
			this.failed = true;
			this.code = ret_code;
		}

		/** The code, the message and whether it was a failure. */
		public String toString() {
			return code + " " + message + " " + failed;
		}
	}
}
