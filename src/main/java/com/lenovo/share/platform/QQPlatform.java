/*
 * Fills the single static Bundle paramsQQ with the keys for one QQ share, which other code then
 * reads; mTencent and QQAppId are likewise kept in static fields for that code. Each share method
 * clears the bundle first, so only the last call's keys remain, and stores a req_type of 1, 2, 5
 * or 6 for the kind of share. Whether the image goes under imageLocalUrl or imageUrl follows the
 * local flag, except in shareQQPicture.
 */
package com.lenovo.share.platform;

import android.content.Context;
import android.os.Bundle;

import com.lenovo.share.tool.Util;
import com.tencent.tauth.Tencent;

public class QQPlatform {
	public static Bundle paramsQQ = new Bundle();
	public static Tencent mTencent;
	/**
	 * Persists across calls; each share method changes only bit 0x01, so any other bits set
	 * elsewhere are kept.
	 */
	public static int mExtraFlag = 0x00;
	public static String QQAppId = "YOUR_QQ_APP_ID";
	
	public static void setQQAppId(String appId)
	{
		QQAppId = appId;
	}
	
	public static boolean isQQInstalled(Context context)
	{
		// Asks Util.isInstalledAPP whether the package com.tencent.mobileqq is present.
		return Util.isInstalledAPP(context, "com.tencent.mobileqq");
	}
	
	public static void shareQQDefaultType(String title,
			String summary,
			String targetUrl,
			boolean isImageLocal,
			String imageUrl,
			boolean openQQDialog)
	{
		// Clearing drops keys a previous share left behind, such as audio_url after shareQQAudio.
		paramsQQ.clear();
		paramsQQ.putString("title", title);
		paramsQQ.putString("targetUrl", targetUrl);
		paramsQQ.putString("summary",summary);
		paramsQQ.putString("appName", "shareQQDefaultType");
		if(isImageLocal == true)
		{
			paramsQQ.putString("imageLocalUrl", imageUrl);
		}else
		{
			paramsQQ.putString("imageUrl", imageUrl);
		}
		paramsQQ.putInt("req_type",1);
		// Bit 0x01 follows openQQDialog: from 0x00 a true gives 0x01, and a later false turns it
		// back to 0x00.
		if(openQQDialog == true)
			mExtraFlag |= 0x01;
		else
			mExtraFlag &= ~0x01;
		paramsQQ.putInt("cflag",mExtraFlag);
	}

	
	public static void shareQQAudio(String title,
			String summary,
			String audioUrl,
			String targetUrl,
			boolean isLocalImage,
			String imageUrl,
			boolean openQQDialog)
	{
		paramsQQ.clear();
		paramsQQ.putString("title", title);
		paramsQQ.putString("summary",summary);
		paramsQQ.putString("audio_url",audioUrl);
		paramsQQ.putString("targetUrl", targetUrl);
		paramsQQ.putString("appName", "shareQQAudio");
		if(isLocalImage == true)
		{
			paramsQQ.putString("imageLocalUrl", imageUrl);
		}else
		{
			paramsQQ.putString("imageUrl", imageUrl);
		}
		paramsQQ.putInt("req_type",2);
		if(openQQDialog == true)
			mExtraFlag |= 0x01;
		else
			mExtraFlag &= ~0x01;
		paramsQQ.putInt("cflag",mExtraFlag);
	}
	
	public static void shareQQPicture(boolean isLocalImage,
			String imageUrl,
			boolean openQQDialog)
	{
		paramsQQ.clear();
		paramsQQ.putString("appName", "shareQQPicture");
		// the image is always passed under the local image key, whatever isLocalImage says
		paramsQQ.putString("imageLocalUrl", imageUrl);
		paramsQQ.putInt("req_type",5);
		if(openQQDialog == true)
			mExtraFlag |= 0x01;
		else
			mExtraFlag &= ~0x01;
		paramsQQ.putInt("cflag",mExtraFlag);
		
	}
	
	public static void shareQQApp(String title,
			String summary,
			String targetUrl,
			boolean isLocalImage,
			String imageUrl,
			boolean openQQDialog)
	{
		paramsQQ.clear();
		paramsQQ.putString("title", title);
		paramsQQ.putString("summary",summary);
		paramsQQ.putString("targetUrl", targetUrl);
		paramsQQ.putString("appName", "shareQQApp");
		if(isLocalImage == true)
		{
			paramsQQ.putString("imageLocalUrl", imageUrl);
		}else
		{
			paramsQQ.putString("imageUrl", imageUrl);
		}
		paramsQQ.putInt("req_type",6);
		if(openQQDialog == true)
			mExtraFlag |= 0x01;
		else
			mExtraFlag &= ~0x01;
		paramsQQ.putInt("cflag",mExtraFlag);
	}
}
