/*
 * Builds the WeChat WXMediaMessage for a friend-circle share and keeps it in the static msgCircle,
 * with transactionFriendCircle set to "text", "img", "music", "video" or "webpage" for the kind
 * built; other code reads the two fields afterwards. The synchronous methods replace both at once,
 * while the URL picture path runs BitmapTask: it downloads the image off the main thread, writes
 * it to share.png in external storage, and only back on the main thread points msgCircle at that
 * file. Picture thumbnails are scaled to 150 by 150, while music, video and web page thumbnails
 * are decoded from a resource id unscaled.
 */
package com.lenovo.share.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lenovo.share.tool.Util;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WeiXinCirclePlatform {
	/**
	 * Starts as "text" while msgCircle is still null, so the tag alone doesn't show that a message
	 * exists.
	 */
	public static String transactionFriendCircle = "text";
	public static WXMediaMessage msgCircle = null;
	
	static public void shareTextToWeiXinFriendCircle(String shareText)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareText;
		// 用WXTextObject对象初始化一个WXMediaMessage对象
		msgCircle = new WXMediaMessage();
		msgCircle.mediaObject = textObj;
		// The text is also set as the message description.
		msgCircle.description = shareText;
		transactionFriendCircle = "text";
	}

	static public void shareBinaryPictureToWeiXinFriendCircle(final Context context, int picID)
	{
		// picID is a drawable resource id; the decoded full-size bitmap is the image that is sent.
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), picID);
		
		WXImageObject imgObj = new WXImageObject(bmp);
		msgCircle = new WXMediaMessage(imgObj);
		msgCircle.mediaObject = imgObj;
		// 设置缩略图

		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		// The full-size bitmap is recycled once the thumbnail exists; aspect ratio isn't kept, so
		// a 600 by 300 picture still comes out 150 by 150.
		bmp.recycle();
		msgCircle.thumbData = Util.bmpToByteArray(thumbBmp, true);
		transactionFriendCircle = "img";
	}
	
	static public void shareLocalPictureToWeiXinFriendCircle(final Context context, String localPath)
	{
		File file = new File(localPath);
		// For a missing file, or one that is no picture, a toast is shown and the method returns,
		// leaving msgCircle and transactionFriendCircle as the previous call set them.
		if (!file.exists()) {
            Toast.makeText(context, "File not found!", Toast.LENGTH_SHORT).show();
            return;
        }
		// decodeFile returns null for content it can't decode, which is what the check below
		// catches.
		Bitmap bmp = BitmapFactory.decodeFile(localPath);
		if (bmp == null) {
			Toast.makeText(context, "Not a picture!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		WXImageObject imgObj = new WXImageObject();
		// The picture is sent by its path; the decoded bitmap is used only to make the thumbnail.
		imgObj.setImagePath(localPath);
		msgCircle = new WXMediaMessage(imgObj);
		msgCircle.mediaObject = imgObj;
		
		// 设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		bmp.recycle();
		msgCircle.thumbData = Util.bmpToByteArray(thumbBmp, true);
		
		transactionFriendCircle = "img";
	}
	
	static class BitmapTask extends AsyncTask<String, Integer, Bitmap>
	{

		/**
		 * Runs off the main thread with params[0] as the image URL, and returns the 150 by 150
		 * thumbnail, or null when nothing usable came back.
		 */
		@Override
		protected Bitmap doInBackground(String... params) {
			URL url;
			Bitmap bmp = null ;
			Bitmap thumbBmp = null ;
			try {
				url = new URL(params[0]);
				// On a bad URL or an I/O error, the exception is only printed and null is
				// returned, as it is when the content is no picture.
				InputStream in = url.openStream();
				bmp = BitmapFactory.decodeStream(in);
				in.close();
				if (bmp == null) {
					return null;
				}
				// The full-size picture is written before scaling, so share.png holds the original
				// while only the thumbnail is returned.
				saveBitmap(bmp);
				
				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
				bmp.recycle();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return thumbBmp;
		}
		
		/**
		 * Runs on the main thread after doInBackground, so for URL pictures msgCircle and
		 * transactionFriendCircle change only here.
		 */
		@Override
	    protected void onPostExecute( Bitmap bitmap) {
			super.onPostExecute(bitmap);
			
			// This must match the path saveBitmap writes to. Without a thumbnail the download
			// failed, and a share.png that is there is an earlier one.
			String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "share.png" ;
			File file = new File(localPath);
			if (bitmap == null || !file.exists()) {
	            return;
	        }
			
			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(localPath); 
			msgCircle = new WXMediaMessage(imgObj);
			msgCircle.mediaObject = imgObj;
			
			// The thumbnail from doInBackground becomes thumbData, while the image itself is read
			// from share.png by path.
			msgCircle.thumbData = Util.bmpToByteArray(bitmap, true);
			transactionFriendCircle = "img";
	    }
	}
	
	/**
	 * Returns at once; until the task ends, msgCircle still holds whatever the previous call
	 * built.
	 */
	public void shareUrlPictureToWeiXinFriendCircle(final String imageUrl)
	{
		BitmapTask bTask = new BitmapTask();
		bTask.execute(imageUrl);
	}
	
	/**
	 * Writes bm as a PNG named share.png in the external storage root, deleting any old file
	 * first; the quality value has no effect for PNG, and write errors are only printed.
	 */
	public static void saveBitmap(Bitmap bm) {
	    File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "share.png");
	    if (f.exists()) {
	        f.delete();
	    }
	    try {
	        FileOutputStream out = new FileOutputStream(f);
	        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
	        out.flush();
	        out.close();
	    }
	    catch (FileNotFoundException e) {
	        e.printStackTrace();
	    }
	    catch (IOException e) {
	        e.printStackTrace();
	    }
	}
	
	static public void shareMusicToWeiXinFriendCircle(final Context context, String musicUrl,
			String title,
			String description,
			int thumbImageID)
	{
		// Sets musicUrl; shareMusicLowBandUrlToWeiXinFriendCircle sets musicLowBandUrl instead and
		// is otherwise the same.
		WXMusicObject music = new WXMusicObject();
		music.musicUrl = musicUrl;
		msgCircle = new WXMediaMessage(music);
		msgCircle.mediaObject = music;
		msgCircle.title = title;
		msgCircle.description = description;
		
		// The thumbnail is decoded at the resource's own size, not scaled to 150 by 150 as
		// pictures are.
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
				thumbImageID);
		msgCircle.thumbData = Util.bmpToByteArray(thumb, true);
		transactionFriendCircle = "music";
	}
	
	static public void shareMusicLowBandUrlToWeiXinFriendCircle(final Context context, String musicLowBandUrl,
			String title,
			String description,
			int thumbImageID)
	{
		WXMusicObject music = new WXMusicObject();
		music.musicLowBandUrl = musicLowBandUrl;
		msgCircle = new WXMediaMessage(music);
		msgCircle.mediaObject = music;
		msgCircle.title = title;
		msgCircle.description = description;
		
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
				thumbImageID);
		msgCircle.thumbData = Util.bmpToByteArray(thumb, true);
		transactionFriendCircle = "music";
	}
	
	static public void shareVideoToWeiXinFriendCircle(final Context context, String videoUrl,
			String title,
			String description,
			int thumbImageID)
	{
		// 初始化一个WXVideoObject，填写url
		WXVideoObject video = new WXVideoObject();
		video.videoUrl = videoUrl;
		
		// 用 WXVideoObject 对象初始化一个 WXMediaMessage 对象
		msgCircle = new WXMediaMessage(video);
		msgCircle.title = title;
		msgCircle.description = description;
		
		// 设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
				thumbImageID);
		msgCircle.thumbData =  Util.bmpToByteArray(thumb, true);
		transactionFriendCircle = "video";
	}
	
	static public void shareVideoLowBandToWeiXinFriendCircle(String videoLowBandUrl,
			String title,
			String description)
	{
		// 初始化一个WXVideoObject，填写url
		WXVideoObject video = new WXVideoObject();
		// This variant sets no thumbnail and so needs no Context.
		video.videoLowBandUrl = videoLowBandUrl;
		
		// 用 WXVideoObject 对象初始化一个 WXMediaMessage 对象
		msgCircle = new WXMediaMessage(video);
		msgCircle.title = title;
		msgCircle.description = description;
		
		transactionFriendCircle = "video";
	}
	
	static public void shareWebsiteToWeiXinFriendCircle(final Context context, String webpageUrl,
			String title,
			String description,
			int thumbImageID)
	{
		// webpageUrl is the link shared; title, description and the resource thumbnail go on the
		// message.
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		msgCircle = new WXMediaMessage(webpage);
		msgCircle.title = title;
		msgCircle.description = description;
		
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbImageID);
		msgCircle.thumbData = Util.bmpToByteArray(thumb, true);
		transactionFriendCircle = "webpage";
	}
}
