/*
 * Fetches the current user's recharge record list and hands the parsed result to a
 * DataLoadedListener. getAddMoneyInfos stores the listener, adds the user name and a Status flag
 * to the caller's parameters, and issues a GET. The async client later calls one of the onSuccess
 * or onFailure overrides, which decode the response envelope and route every outcome through that
 * same listener field.
 */
package com.telsario.prettyreader.http.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsario.prettyreader.ChatReaderApplication;
import com.telsario.prettyreader.bean.AddMoneyInfo;
import com.telsario.prettyreader.http.HttpComm;
import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyInfoRequest extends PZAsynnClientJson {

	/**
	 * One listener per instance: a second getAddMoneyInfos call replaces it, so a response to the
	 * first request would then be delivered to the second listener.
	 */
	private DataLoadedListener listener;

	public void getAddMoneyInfos(RequestParams params,
			DataLoadedListener listener) {
		this.listener = listener;
		// Dereferences ChatReaderApplication.userInfo directly, so it must already be set; a null
		// username is sent as an empty UN value.
		String username = ChatReaderApplication.userInfo.username != null ? ChatReaderApplication.userInfo.username
				: "";
		// Writes into the caller's RequestParams object, so these entries stay on it after the
		// call.
		params.put("UN", username);
		params.put("Status", "yes");
		get(HttpComm.ADDMONEY_URL, params);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		int pageCount = 0;
		try {
			// If ret_result is absent or null, no branch runs and the listener hears nothing for
			// this response.
			if (!response.isNull("ret_result")) {
				JSONObject json = response.getJSONObject("ret_result");
				// ret_code 0 is reported through onSuccess with code "0", the server message and
				// null data; any other code, or a missing one, falls through to reading the list.
				if (!json.isNull("ret_code") && json.getInt("ret_code") == 0) {
					if (listener != null) {
						listener.onSuccess(json.optInt("ret_code") + "",json.optString("ret_message"), null);
					}
				} else {
					if (response.has("list")) {
						// A list value that is not a JSON object throws ClassCastException here,
						// which the generic catch turns into the "0" parse failure.
						JSONObject result = (JSONObject) response.get("list");
						if (result.has("pagecount")) {
							// The page count stays 0 when pagecount is missing.
							pageCount = result.getInt("pagecount");
						}
						if (!result.isNull("item")) {
							JSONArray item = result.getJSONArray("item");
							List<AddMoneyInfo> addMoneyInfos = null;
							if (item != null) {
								Gson gson = new Gson();
								java.lang.reflect.Type type = new TypeToken<List<AddMoneyInfo>>() {
								}.getType();
								// Gson maps each item element to an AddMoneyInfo; for example
								// ret_code 1, pagecount 3 and two items gives onSuccess("1",
								// "加载成功!", 3, a two-element list).
								addMoneyInfos = gson.fromJson(item.toString(), type);
							}
							if (listener != null) {
								listener.onSuccess("1", "加载成功!", pageCount, addMoneyInfos);
							}
						} else {
							// A missing list or null item is reported as a failure carrying the
							// HTTP status as text, such as "200".
							sendFailMsg(statusCode + "", "充值记录列表数据为空");
						}
					} else {
						sendFailMsg(statusCode + "", "充值记录列表数据为空");
					}
				}
			}
		} catch (JSONException e) {
			sendFailMsg("0", "数据解析失败!");
		} catch (Exception e) {
			sendFailMsg("0", "数据解析失败!");
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		// A top-level JSON array body is only printed; the listener is not notified.
		System.out.println(response);

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// All three failure forms report the HTTP status code as a string with the same fixed
		// message.
		sendFailMsg(statusCode + "", "请求失败");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		sendFailMsg(statusCode + "", "请求失败");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		sendFailMsg(statusCode + "", "请求失败");
	}

	private void sendFailMsg(String ret_code, String ret_message) {
		if (listener != null) {
			listener.onFailure(ret_code, ret_message);
		}
	}
}
