/*
 * Stand-in for Lenovo's analytics SDK (the reaper tracker), which can't be had here. It records
 * each user action by writing it to the Android log while showLog is on.
 */
package com.lenovo.lps.reaper.sdk;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {
	public static final String TAG = "AnalyticsTracker";
	private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

	private String packageName;
	private boolean showLog;

	public static AnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		packageName = context.getPackageName();
	}

	public void showLog(boolean show) {
		showLog = show;
	}

	public void trackUserAction(String category, String action) {
		if (showLog) {
			Log.i(TAG, packageName + " " + category + " " + action);
		}
	}
}
