/*
 * Each request ends in one callback; paged lists use the overload carrying a page count.
 */
package com.telsario.prettyreader.http.request;

/**
 * 数据加载回调
 */
public interface DataLoadedListener {

	void onSuccess(String ret_code, String ret_message, Object data);

	void onSuccess(String ret_code, String ret_message, int pageCount, Object data);

	void onFailure(String ret_code, String ret_message);
}
