/*
 * Fields match the keys of the server's userinfo JSON object.
 */
package com.telsario.prettyreader.bean;

public class AuthorInfo {

	public String userid;
	public String nickname;
	public String introduce;
	/** 粉丝数 */
	public int fanscount;
	/** 当前用户是否已关注 */
	public boolean isfollow;
}
