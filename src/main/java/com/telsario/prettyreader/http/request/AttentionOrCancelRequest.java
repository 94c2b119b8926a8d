/*
 * Posts a follow or unfollow request to whatever URL the caller passes and reports the outcome
 * through an AttentionOrCancelListener. post stores the listener before sending so the callbacks
 * below can reach it. The ret_result envelope of the JSON response then decides between success
 * and fail.
 */
package com.telsario.prettyreader.http.request;

import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionOrCancelRequest extends PZAsynnClientJson {
	private AttentionOrCancelListener mListener;
    //请求接口
	public RequestHandle post(String focusOrCancelUrl, RequestParams params,
			AttentionOrCancelListener listener) {
		// Stored before sending so the callbacks below already see it; a later call replaces it.
		this.mListener = listener;
		return super.post(focusOrCancelUrl, params);
	}

	/**
	 * 错误响应
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// Only this JSONObject failure form is overridden here, so other failure forms are handled
		// by the base class alone and do not reach the listener.
		super.onFailure(statusCode, headers, throwable, errorResponse);
		if (mListener != null) {
			sendEroMsg(statusCode, "修改信息接口失败");
		}
	}

	/**
	 * 成功返回数据
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
                JSONObject status;
        try {

        	// A null body is reported as fail with the HTTP status code.
        	if (response == null) {
				sendEroMsg(statusCode, "数据加载失败");
				return;
			} else {
				status = (JSONObject) response.get("ret_result");
				int ret_code = status.getInt("ret_code");
				String ret_message = status.getString("ret_message");
				// ret_code 0 means fail here and any other value means success; for example
				// ret_code 1 with message m calls success(1, m).
				if (ret_code == 0) {
					sendEroMsg(ret_code, ret_message);
				} else {
					if (mListener != null) {
						mListener.success(ret_code, ret_message);
					}

				}
			}
        } catch (JSONException e) {
			sendEroMsg(0, "数据解析失败!");
		} catch (Exception e) {
			sendEroMsg(0, "数据解析失败!");
		}
	}

	public void sendEroMsg(int ret_code, String ret_text) {
		if (mListener != null) {
			mListener.fail(ret_code, ret_text);
		}
	}

	public interface AttentionOrCancelListener {

		void success(int ret_code, String ret_text);

		void fail(int ret_code, String ret_text);

	}

}
