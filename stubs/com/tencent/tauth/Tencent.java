/*
 * Stand-in for Tencent's QQ SDK (com.tencent.tauth), which can't be had here. QQ itself is not
 * rebuilt: a share is handed to it as an Intent started for its package, carrying the share's
 * bundle, the app id and which share it is. Without QQ installed the listener hears onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_SHARE_TYPE = "shareType";
	public static final int ERROR_NOT_INSTALLED = -6;

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qq");
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qzone");
	}

	private void share(Activity activity, Bundle params, IUiListener listener, String shareType) {
		try {
			activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", QQ_PACKAGE));
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE);
		intent.putExtras(params);
		intent.putExtra(EXTRA_APP_ID, appId);
		intent.putExtra(EXTRA_SHARE_TYPE, shareType);
		activity.startActivity(intent);
	}
}
