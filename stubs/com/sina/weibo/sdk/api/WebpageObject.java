/*
 * Stand-in for Sina Weibo's SDK (com.sina.weibo.sdk), which can't be had here: a web page to share.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
