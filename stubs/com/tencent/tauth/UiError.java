/*
 * Stand-in for Tencent's QQ SDK (com.tencent.tauth), which can't be had here: the error a share
 * reports to its IUiListener.
 */
package com.tencent.tauth;

public class UiError {
	/**
	 * These fields are private in this stub, unlike the QQ SDK, where they are public.
	 */
	private final int errorCode;
	private final String errorMessage;
	private final String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}

	@Override
	public String toString() {
		return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
	}
}
