/*
 * Integer result codes for AdsCallback.onResult, covering init, load success or failure, clicks,
 * click cancels and close.
 */
package com.free.browsers.admob;

public class AdsCode
{
	public static final int AD_LOAD_SUCESS = 2;
	public static final int AD_INIT_SUCESS = 1;
	public static final int AD_LOAD_FAILED = 3;
	public static final int AD_CLICK_EVENT = 4;
	public static final int AD_CLICK_CANCELLED_EVENT = 5;
	public static final int AD_CLOSE_EVENT = 6;
}
