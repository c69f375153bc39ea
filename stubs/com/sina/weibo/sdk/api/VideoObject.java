/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: a video to share.
 */
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {
	public String dataUrl;
	public String dataHdUrl;
	public int duration;
}
