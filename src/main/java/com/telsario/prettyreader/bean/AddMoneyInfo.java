/*
 * Fields match the JSON list item keys; amount and time stay strings.
 */
package com.telsario.prettyreader.bean;

/**
 * 充值记录
 */
public class AddMoneyInfo {

	public String orderid;
	public String money;
	public String addtime;
}
