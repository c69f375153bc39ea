/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: hears that the user
 * declined to install Weibo.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
	void onCancel();
}
