/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: an image to share,
 * as PNG bytes, a local path or a URL.
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public byte[] imageData;
	public String imagePath;
	public String imageUrl;

	public WXImageObject() {
	}

	public WXImageObject(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		imageData = output.toByteArray();
	}

	public void setImagePath(String path) {
		imagePath = path;
	}
}
