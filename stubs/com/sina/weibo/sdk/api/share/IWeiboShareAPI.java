/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: the API that checks for
 * Weibo and sends it requests.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
	boolean isWeiboAppInstalled();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	/**
	 * Whether Weibo is installed. When it is not and showDownloadDialog is set, a prompt to
	 * install it is shown; declining calls the registered download listener.
	 */
	boolean checkEnvironment(boolean showDownloadDialog);

	boolean registerApp();

	/** Returns false when Weibo is not installed, true once the request is handed to it. */
	boolean sendRequest(SendMultiMessageToWeiboRequest request);
}
