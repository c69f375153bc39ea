/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: a piece of music to
 * share by URL.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
	public String musicUrl;
	public String musicLowBandUrl;
}
