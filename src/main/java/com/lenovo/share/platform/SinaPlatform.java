/*
 * Builds the WeiboMultiMessage that other code sends and keeps it in the static weiboMessage,
 * beside the app key and the IWeiboShareAPI held for that code. Each share method creates a new
 * message holding one object (text, image, or a media object for a web page, music or video), so a
 * call replaces whatever the previous call built. Media objects get a fresh identify from
 * Utility.generateGUID on every call.
 */
package com.lenovo.share.platform;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.utils.Utility;

public class SinaPlatform {
	static public String WeiBoAppKey = "YOUR_WEIBO_APP_KEY";
	public static IWeiboShareAPI mWeiboShareAPI = null;
	public static WeiboMultiMessage weiboMessage = null;


	public static void setWeiBoAppKey(String APP_KEY) {
		// Only stores the key; nothing in this class reads it.
		WeiBoAppKey = APP_KEY;
	}

	public static void shareTextToSina(String shareText) {
		TextObject textObject = new TextObject();
		textObject.text = shareText;
		// 2. 初始化从第三方到微博的消息请求
		weiboMessage = new WeiboMultiMessage();
		// Setting it on a new message drops any image or media object an earlier call had set.
		weiboMessage.textObject = textObject;
	}

	public static void sharePictureToSina(Bitmap shareBitmap, String command) {
		// 1. 初始化微博的分享消息
		// 用户可以分享文本、图片、网页、音乐、视频中的一种
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(shareBitmap);
		// The command string becomes the image's actionUrl.
		imageObject.actionUrl = command;

		// 2. 初始化从第三方到微博的消息请求
		weiboMessage = new WeiboMultiMessage();
		weiboMessage.imageObject = imageObject;
	}

	public static void shareWebsiteToSina(String title, String description,
			Bitmap bitmap,
			String command,
			String hintInfo) {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = description;

		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = command;
		// hintInfo is stored as the object's defaultText, and the bitmap goes in as its thumbnail.
		mediaObject.defaultText = hintInfo;

		weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = mediaObject;

	}

	public static void shareMusicToSina(String title, String description,
			Bitmap image,
			String command,
			String dataUrl,
			String dataHdUrl, int duration,
			String hintInfo) {
		MusicObject mediaObject = new MusicObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = description;

		// 设置缩略图
		mediaObject.setThumbImage(image);
		mediaObject.actionUrl = command;
		mediaObject.dataUrl = dataUrl;
		mediaObject.dataHdUrl = dataHdUrl;
		// duration and both data URLs are copied as given, with no check or conversion; the video
		// method does the same.
		mediaObject.duration = duration;
		mediaObject.defaultText = hintInfo;

		weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = mediaObject;

	}

	public static void shareVideoToSina(String title, String description,
			Bitmap image,
			String command,
			String dataUrl,
			String dataHdUrl, int duration,
			String hintInfo) {

		// 1. 初始化微博的分享消息
		// 用户可以分享文本、图片、网页、音乐、视频中的一种
		VideoObject mediaObject = new VideoObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = description;

		// 设置 Bitmap 类型的缩略图到视频对象里
		mediaObject.setThumbImage(image);
		mediaObject.actionUrl = command;
		mediaObject.dataUrl = dataUrl;
		mediaObject.dataHdUrl = dataHdUrl;
		mediaObject.duration = duration;
		mediaObject.defaultText = hintInfo;


		weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = mediaObject;
	}
}
