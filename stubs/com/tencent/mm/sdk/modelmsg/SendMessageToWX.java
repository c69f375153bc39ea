/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: the request that sends a
 * message to a chat (scene 0) or to Moments (scene 1).
 */
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
