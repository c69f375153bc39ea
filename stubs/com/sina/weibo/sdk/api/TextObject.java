/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: a text to share.
 */
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public class TextObject implements Serializable {
	public String text;
}
