/*
 * Carries the inputs for creating an order: currency, amount, channel code, order number, redirect
 * URL and order type. Each field has one plain get/set pair, and no value is checked or changed on
 * the way in or out.
 */
package com.ellerix.main.model;

public class CreateOrderBean {

	private String currency;
	/**
	 * Amount is text, so it keeps whatever digits and decimals the caller sets; nothing here
	 * parses, validates or rounds it.
	 */
	private String amount;
	private String channel_code;
	private String order_no;
	private String redirect_url;
	/**
	 * Boxed Integer, so getOrder_type returns null until it is set; unboxing that null to int
	 * would throw NullPointerException.
	 */
	private Integer order_type;

	public String getAmount() {
		return amount;
	}

	public String getChannel_code() {
		return channel_code;
	}

	public String getCurrency() {
		return currency;
	}

	public String getOrder_no() {
		return order_no;
	}

	public Integer getOrder_type() {
		return order_type;
	}

	public String getRedirect_url() {
		return redirect_url;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setOrder_type(Integer order_type) {
		this.order_type = order_type;
	}

	public void setRedirect_url(String redirect_url) {
		this.redirect_url = redirect_url;
	}
}
