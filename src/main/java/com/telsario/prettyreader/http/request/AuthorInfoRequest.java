/*
 * Loads another user's profile by id and reports it to a DataLoadedListener. getAuthorInfo builds
 * fresh parameters with UserId and the current user name, then issues a GET to USER_INFO_URL.
 * onSuccess decodes the ret_result envelope and, when the code is not 0, maps the userinfo object
 * to an AuthorInfo with Gson.
 */
package com.telsario.prettyreader.http.request;

import com.google.gson.Gson;
import com.telsario.prettyreader.ChatReaderApplication;
import com.telsario.prettyreader.bean.AuthorInfo;
import com.telsario.prettyreader.http.HttpComm;
import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorInfoRequest extends PZAsynnClientJson {

	/**
	 * Replaced on each getAuthorInfo call, so only the latest listener receives responses.
	 */
	private DataLoadedListener listener;

	public void getAuthorInfo(String authorId,
			DataLoadedListener listener) {
		this.listener = listener;
		RequestParams params = new RequestParams();
		params.put("UserId", authorId);
		// Needs ChatReaderApplication.userInfo to be set; a null username is sent as an empty UN.
		String username = ChatReaderApplication.userInfo.username != null ? ChatReaderApplication.userInfo.username
				: "";
		params.put("UN", username);

		get(HttpComm.USER_INFO_URL, params);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		AuthorInfo authorInfo = null;
		try {
			if (!response.isNull("ret_result")) {
				JSONObject json = response.getJSONObject("ret_result");
				// Code 0 is passed to onSuccess with null data and ends the method, so the final
				// success call below is skipped.
				if (!json.isNull("ret_code") && json.getInt("ret_code") == 0) {
					if (listener != null) {
						listener.onSuccess(json.optInt("ret_code") + "",
								json.optString("ret_message"), null);
					}
					return;
				} else {
					// Without a userinfo key, authorInfo stays null.
					if (response.has("userinfo")) {
						Gson gson = new Gson();
						authorInfo = gson.fromJson(response.optString("userinfo"),
								AuthorInfo.class);
					}
				}
				
			}
			// Also reached when ret_result is missing, so a "1" success does not guarantee a
			// non-null AuthorInfo.
			if (listener != null) {
				listener.onSuccess("1", "加载成功!", authorInfo);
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
		// Array bodies are only printed; the listener is not called.
		System.out.println(response);

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// Every failure form reports the HTTP status code as text with the same fixed message.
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
