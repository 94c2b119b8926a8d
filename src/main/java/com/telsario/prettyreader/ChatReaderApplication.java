/*
 * Keeps one static UserInfo shared app-wide; tests write its username directly.
 */
package com.telsario.prettyreader;

import android.app.Application;

import com.telsario.prettyreader.bean.UserInfo;

public class ChatReaderApplication extends Application {

	/** 当前登录用户，未登录时username为null */
	public static UserInfo userInfo = new UserInfo();
}
