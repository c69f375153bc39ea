/*
 * Names the five share destinations: two for QQ, one for Sina and two for WeiXin.
 */
package com.lenovo.share.constant;

/**
 * The platforms a share can go to. GridItem maps them by ordinal, so the order is fixed.
 */
public enum Platform {
	QQ, QQZone, Sina, WeiXinFriend, WeiXinFriendCircle
}
