/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: helpers.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
	/** A new unique id on each call. */
	public static String generateGUID() {
		return UUID.randomUUID().toString();
	}
}
