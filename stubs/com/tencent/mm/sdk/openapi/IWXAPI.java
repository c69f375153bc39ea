/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk), which can't be had here: the API that sends a
 * request to WeChat.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
	/** Returns false when WeChat is not installed, true once the request is handed to it. */
	boolean sendReq(SendMessageToWX.Req req);
}
