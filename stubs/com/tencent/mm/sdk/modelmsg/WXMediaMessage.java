/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: a message to
 * share, with its media object, texts and thumbnail.
 */
package com.tencent.mm.sdk.modelmsg;

import java.io.Serializable;

public class WXMediaMessage implements Serializable {
	/** What a message carries: text, image, music, video or web page. */
	public interface IMediaObject extends Serializable {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
