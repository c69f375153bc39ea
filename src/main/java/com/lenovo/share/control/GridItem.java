/*
 * Holds the display label and image resource name for one share target, either given directly or
 * derived from a Platform value.
 */
package com.lenovo.share.control;

import com.lenovo.share.constant.Platform;

public class GridItem {
	private String text;
	private String imageName;
	
	public String getText() {
		return text;
	}

	public String getImage() {
		return imageName;
	}

	public GridItem(String text, String imageName) {
		this.text = text;
		this.imageName = imageName;
	}

	public GridItem(Platform pla) {
		// 按平台枚举的声明顺序匹配
		switch (pla.ordinal()) {
			case 0:
				text = "QQ好友";
				imageName = "qq_pic";
				break;
			case 1:
				text = "QQ空间";
				imageName = "qqzone_pic";
				break;
			case 2:
				text = "新浪微博";
				imageName = "sina_pic";
				break;
			case 3:
				text = "微信好友";
				imageName = "weixinfriend_pic";
				break;
			case 4:
				text = "微信朋友圈";
				imageName = "weixinfriendcircle_pic";
				break;
			default:
				break;
		}
	}
}
