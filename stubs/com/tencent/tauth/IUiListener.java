/*
 * Stand-in for Tencent's QQ SDK (com.tencent.tauth), which can't be had here: the listener that
 * hears how a share ended.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
