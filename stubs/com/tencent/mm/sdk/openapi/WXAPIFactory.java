/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here. WeChat itself is not
 * rebuilt: a request is handed to it as an Intent started for its package, carrying the app id,
 * the transaction, the scene and the message.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_TRANSACTION = "transaction";
	public static final String EXTRA_SCENE = "scene";
	public static final String EXTRA_MESSAGE = "message";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE);
				intent.putExtra(EXTRA_APP_ID, appId);
				intent.putExtra(EXTRA_TRANSACTION, req.transaction);
				intent.putExtra(EXTRA_SCENE, req.scene);
				intent.putExtra(EXTRA_MESSAGE, req.message);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
