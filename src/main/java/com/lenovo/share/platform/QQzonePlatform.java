package com.lenovo.share.platform;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Qzone share parameters are kept in a single static bundle.
 */
public class QQzonePlatform {
    public static Bundle paramsQQZone = new Bundle();

	// image-and-text share (type 1)
	public static void shareQQZonePicAndWord(String title, String summary,
			String targetUrl,
			ArrayList<String> imageUrl) {
		paramsQQZone.putInt("req_type", 1);
		paramsQQZone.putString("title", title);
		paramsQQZone.putString("summary", summary);
		paramsQQZone.putString("targetUrl", targetUrl);
		paramsQQZone.putStringArrayList("imageUrl", imageUrl);
	}
	
	// app share (type 6)
	public static void shareQQZoneApp(String title, String summary, ArrayList<String> imageUrl)
	{
		// Cleared first, so that no targetUrl stored by shareQQZonePicAndWord is sent along.
		paramsQQZone.clear();
		paramsQQZone.putInt("req_type", 6);
		paramsQQZone.putString("title", title);
		paramsQQZone.putString("summary", summary);
		paramsQQZone.putStringArrayList("imageUrl", imageUrl);
	}
}
