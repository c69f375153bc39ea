/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here. Weibo itself is
 * not rebuilt: a request is handed to it as an Intent started for its package, carrying the app
 * key, the transaction and the message; Weibo is installed when the package manager knows it.
 */
package com.sina.weibo.sdk.api.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Each method except the listener setter first asks the package manager for the Weibo package, and
 * registerApp only reports that check. The dialog's decline button calls the download listener
 * only when one is set, so register it before calling checkEnvironment.
 */
public class WeiboShareSDK {
	public static final String WEIBO_PACKAGE = "com.sina.weibo";
	public static final String EXTRA_APP_KEY = "appKey";
	public static final String EXTRA_TRANSACTION = "transaction";
	public static final String EXTRA_MESSAGE = "message";

	public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
		return new IWeiboShareAPI() {
			private IWeiboDownloadListener downloadListener;

			@Override
			public boolean isWeiboAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
				downloadListener = listener;
			}

			@Override
			public boolean checkEnvironment(boolean showDownloadDialog) {
				if (isWeiboAppInstalled()) {
					return true;
				}
				if (showDownloadDialog) {
					new AlertDialog.Builder(context)
							.setMessage("未安装微博客户端，是否现在去下载？")
							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									context.startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id=" + WEIBO_PACKAGE)));
								}
							})
							.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (downloadListener != null) {
										downloadListener.onCancel();
									}
								}
							})
							.show();
				}
				return false;
			}

			@Override
			public boolean registerApp() {
				return isWeiboAppInstalled();
			}

			@Override
			public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
				if (!isWeiboAppInstalled()) {
					return false;
				}
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE);
				intent.putExtra(EXTRA_APP_KEY, appKey);
				intent.putExtra(EXTRA_TRANSACTION, request.transaction);
				intent.putExtra(EXTRA_MESSAGE, request.multiMessage);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
