/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: what the web page,
 * music and video shares have in common, the thumbnail kept as PNG bytes.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public abstract class BaseMediaObject implements Serializable {
	public String identify;
	public String title;
	public String description;
	public String actionUrl;
	public String defaultText;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		thumbData = output.toByteArray();
	}
}
