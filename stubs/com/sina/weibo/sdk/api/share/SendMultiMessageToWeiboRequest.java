/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: the request that sends
 * a message to Weibo.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
	public String transaction;
	public WeiboMultiMessage multiMessage;
}
