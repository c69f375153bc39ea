/*
 * Wraps one static AnalyticsTracker: initialize obtains and sets it up, while trackShare and
 * showLog forward to it and do nothing until initialize has assigned it.
 */
package com.lenovo.share.analytics;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;

public class LenovoAnalytics {
	private static AnalyticsTracker tracker = null;
	
	public static void initialize(Context context) {
		// If getInstance throws, tracker stays null and later calls are no-ops; a failure inside
		// initialize is also swallowed but leaves the instance assigned.
		try {
			tracker = AnalyticsTracker.getInstance();
			tracker.initialize(context);
		} catch (Exception e) {}
	}
	
	public static void trackShare(int sharePlatform) {
		if (tracker == null) {
			return;
		}
		// Codes 0 to 5 each record one action label under one event category, e.g. 3 records
		// 微信好友分享; any other code records nothing.
		switch (sharePlatform) {
			case 0:
				tracker.trackUserAction("分享事件", "QQ分享");
				break;
			case 1:
				tracker.trackUserAction("分享事件", "QQ空间分享");
				break;
			case 2:
				tracker.trackUserAction("分享事件", "新浪微博分享");
				break;
			case 3:
				tracker.trackUserAction("分享事件", "微信好友分享");
				break;
			case 4:
				tracker.trackUserAction("分享事件", "微信朋友圈分享");
				break;
			case 5:
				tracker.trackUserAction("分享事件", "取消分享");
				break;
			default:
				return;
		}
	}
	
	public static void showLog(boolean isShow) {
		if (tracker == null) {
			return;
		}
		tracker.showLog(isShow);
	}
}
