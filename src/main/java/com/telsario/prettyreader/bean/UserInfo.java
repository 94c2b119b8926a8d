/*
 * Only the username is kept; requests send it as UN, empty when null.
 */
package com.telsario.prettyreader.bean;

public class UserInfo {

	public String username;
}
