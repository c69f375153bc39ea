/*
 * Builds the WeChat WXMediaMessage for a share to a friend and keeps it in the static msg, with
 * transaction set to "text", "img", "music", "video" or "webpage"; other code reads both
 * afterwards and also uses api and WeiXinAppID kept here. Text, resource, local-file, music, video
 * and web page shares replace both at once, while the URL picture share runs BitmapTask, which
 * builds a message referring to the image by URL and hands it over on the main thread. Picture
 * thumbnails are scaled to 150 by 150, while music, video and web page thumbnails come from a
 * resource id unscaled.
 */
package com.lenovo.share.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.share.tool.Util;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WeiXinPlatform {
	public static IWXAPI api = null;
	public static String WeiXinAppID = "YOUR_WEIXIN_APP_ID";
	public static String transaction = "text";
	public static WXMediaMessage msg = null;
	
	static public void setWeiXinAppID(String APP_ID)
	{
		// Only stored; no method in this class reads it.
		WeiXinAppID = APP_ID;
	}
	
	public static boolean isWeiXinInstalled(Context context)
	{
		// True when Util.isInstalledAPP finds the package com.tencent.mm.
		return Util.isInstalledAPP(context, "com.tencent.mm");
	}
	
	static public void shareTextToWeiXinFriend(String shareText)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareText;
		// 用WXTextObject对象初始化一个WXMediaMessage对象
		msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		// The text also serves as the description.
		msg.description = shareText;
		transaction = "text";
	}


	static public void shareBinaryPictureToWeiXinFriend(final Context context, int picID)
	{
		// picID is a resource id; the bitmap itself is handed to WXImageObject, unlike the
		// local-path variant, which passes a path.
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), picID);
		
		WXImageObject imgObj = new WXImageObject(bmp);
		msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// 设置缩略图

		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		// Recycled after the 150 by 150 thumbnail is scaled from it; aspect ratio is not kept.
		bmp.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		
		transaction = "img";
	}
	
	static public void shareLocalPictureToWeiXinFriend(final Context context, String localPath)
	{
		File file = new File(localPath);
		// For a missing file, or one that is no picture, a toast is shown and the method returns,
		// leaving msg and transaction from the previous call.
		if (!file.exists()) {
            Toast.makeText(context, "File not found!", Toast.LENGTH_SHORT).show();
            return;
        }
		Bitmap bmp = BitmapFactory.decodeFile(localPath);
		if (bmp == null) {
			Toast.makeText(context, "Not a picture!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		WXImageObject imgObj = new WXImageObject();
		// The picture goes by path; the decoded bitmap serves only for the thumbnail.
		imgObj.setImagePath(localPath);
		msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		
		// 设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		bmp.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		
		transaction = "img";
	}
	
	/**
	 * This task sends the picture by imageUrl rather than by local path. The message is built on
	 * the background thread, and msg is replaced on the main thread once the download finishes.
	 * Without a readable picture the message goes without a thumbnail.
	 */
	static class BitmapTask extends AsyncTask<String, Integer, Bitmap>
	{
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes fields set in the
		 * background visible on the main thread afterwards.
		 */
		private WXMediaMessage message;

		@Override
		protected Bitmap doInBackground(String... params) {
			WXImageObject imgObj = new WXImageObject();
			// The image object points at the remote picture by URL, so the download below serves
			// only the thumbnail.
			imgObj.imageUrl = params[0];
			message = new WXMediaMessage();
			message.mediaObject = imgObj;
			// 设置缩略图
			URL url;
			Bitmap bmp = null ;
			Bitmap thumbBmp = null ;
			try {
				url = new URL(params[0]);
				InputStream in = url.openStream();
				bmp = BitmapFactory.decodeStream(in);
				in.close();
				// Null means the stream held no decodable picture; the message then carries no
				// thumbData.
				if (bmp == null) {
					return null;
				}
				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
				bmp.recycle();
				message.thumbData = Util.bmpToByteArray(thumbBmp, true);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return thumbBmp;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// The bitmap argument isn't used; message is taken as built, with thumbData present
			// only if decoding and scaling succeeded.
			msg = message;
			transaction = "img";
		}
	}
	
	static public void shareUrlPictureToWeiXinFriend(final String imageUrl)
	{
		BitmapTask task = new BitmapTask();
		// Returns before the download. msg is replaced only when the task ends.
		task.execute(imageUrl);
	}
	
	static public void shareMusicToWeiXinFriend(final Context context, String musicUrl,
			String title,
			String description,
			int thumbImageID)
	{
		WXMusicObject music = new WXMusicObject();
		music.musicUrl = musicUrl;
		msg = new WXMediaMessage();
		msg.mediaObject = music;
		msg.title = title;
		msg.description = description;
		
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbImageID);
		// The thumbnail keeps the resource's own size.
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		transaction = "music";
	}
	
	static public void shareMusicLowBandUrlToWeiXinFriend(final Context context, String musicLowBandUrl,
			String title,
			String description,
			int thumbImageID)
	{
		WXMusicObject music = new WXMusicObject();
		// Differs from shareMusicToWeiXinFriend only in setting musicLowBandUrl instead of
		// musicUrl.
		music.musicLowBandUrl = musicLowBandUrl;
		msg = new WXMediaMessage();
		msg.mediaObject = music;
		msg.title = title;
		msg.description = description;
		
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbImageID);
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		transaction = "music";
	}
	
	static public void shareVideoToWeiXinFriend(final Context context, String videoUrl,
			String title,
			String description,
			int thumbImageID)
	{
		// 初始化一个WXVideoObject，填写url
		WXVideoObject video = new WXVideoObject();
		// The WXMediaMessage constructor below takes the video as its media object, so no separate
		// mediaObject assignment follows.
		video.videoUrl = videoUrl;
		
		// 用 WXVideoObject 对象初始化一个 WXMediaMessage 对象
		msg = new WXMediaMessage(video);
		msg.title = title;
		msg.description = description;
		
		// 设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
				thumbImageID);
		msg.thumbData =  Util.bmpToByteArray(thumb, true);
		transaction = "video";
	}
	
	static public void shareVideoLowBandToWeiXinFriend(String videoLowBandUrl,
			String title,
			String description)
	{
		// 初始化一个WXVideoObject，填写url
		WXVideoObject video = new WXVideoObject();
		// This variant sets no thumbnail and needs no Context.
		video.videoLowBandUrl = videoLowBandUrl;
		
		// 用 WXVideoObject 对象初始化一个 WXMediaMessage 对象
		msg = new WXMediaMessage(video);
		msg.title = title;
		msg.description = description;
		
		transaction = "video";
	}
	
	static public void shareWebsiteToWeiXinFriend(final Context context, String webpageUrl,
			String title,
			String description,
			int thumbImageID)
	{
		WXWebpageObject webpage = new WXWebpageObject();
		// webpageUrl is the link shared; title, description and the resource thumbnail go on the
		// message.
		webpage.webpageUrl = webpageUrl;
		msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbImageID);
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		transaction = "webpage";
	}
}
