/*
 * Two static helpers: one checks whether an app is installed, the other turns a Bitmap into PNG
 * bytes.
 */
package com.lenovo.share.tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	/**
	 * Whether the package manager knows the given package.
	 */
	public static boolean isInstalledAPP(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for an unknown package, which is the
			// only case turned into false. Flag 0 asks for no extra details.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The bitmap as PNG bytes. With needRecycle the bitmap is recycled afterwards.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value 100 here.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling happens only after compress has written all the bytes, and the caller must not
		// use the bitmap afterwards.
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
