/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: one share, made of a
 * text, a picture and a media object, each optional.
 */
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public class WeiboMultiMessage implements Serializable {
	public TextObject textObject;
	public ImageObject imageObject;
	public BaseMediaObject mediaObject;
}
