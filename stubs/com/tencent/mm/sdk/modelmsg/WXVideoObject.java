/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: a video to share by
 * URL.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
	public String videoUrl;
	public String videoLowBandUrl;
}
