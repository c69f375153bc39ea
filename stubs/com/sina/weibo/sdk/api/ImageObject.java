/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: a picture to share,
 * kept as PNG bytes.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class ImageObject implements Serializable {
	public byte[] imageData;
	public String actionUrl;

	public void setImageObject(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		imageData = output.toByteArray();
	}
}
