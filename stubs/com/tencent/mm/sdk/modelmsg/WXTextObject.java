/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: a text to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
