/*
 * Builds and shows the share dialog over a static list of grid items: initPlatform fills the list,
 * then one of three create methods shows a ShareDialog on it and sizes its window. The dialog
 * keeps a reference to this same list, so initPlatform must run first, and calling it again while
 * a dialog is open changes that dialog's items.
 */
package com.lenovo.share.control;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lenovo.share.constant.Platform;
import com.lenovo.share.tool.ResContainer;

import java.util.ArrayList;

public class ShareController {

	/**
	 * Shared by every dialog these methods create, and empty until initPlatform runs.
	 */
	private static ArrayList<GridItem> list = new ArrayList<GridItem>();
	
	/**
	 * 初始化目标平台
	 * @param pla 目标平台
	 */
	public static void initPlatform(Platform... pla) {
		// Clearing first makes each call replace the targets; e.g. initPlatform(a, b) leaves
		// exactly two items in argument order, and no arguments leave the list empty.
		list.clear();
		for (int i = 0; i < pla.length; i++) {
			GridItem gItem = new GridItem(pla[i]);
			list.add(gItem);
		}
	}
	/**
	 * 创建一个居中的对话框
	 * @param context 调用对话框的上下文
	 */
	public static void createMiddleDialog(Context context) {
		ShareDialog sDialog = new ShareDialog(context, list);
		// show() runs onCreate, which inflates the content, before the window attributes below are
		// applied.
		sDialog.show();
		Window dialogWindow = sDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0; // 新位置Y坐标
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		lp.alpha = 1.0f; // 透明度
		// 当Window的Attributes改变时系统会调用此函数
		dialogWindow.setAttributes(lp);
		// Removing the decor padding lets the content span the full window width.
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
	}
	
	/**
	 * 创建一个自定义位置、大小和动画的对话框
	 * @param context 调用对话框的上下文
	 */
	public static void createUserDefDialog(Context context,int gravity,int width,int height,float alpha,int paddingLeft,int paddingTop,int paddingRight,int paddingBottom,int animResId) {
		// Same sequence as createMiddleDialog, but every layout value and the window animation
		// come from the caller.
		ShareDialog sDialog = new ShareDialog(context, list);
		sDialog.show();
		Window dialogWindow = sDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(gravity);
		lp.x = 0;
		lp.y = 0; // 新位置Y坐标
		lp.width = width; // 宽度
		lp.height = height; // 高度
		lp.alpha = alpha; // 透明度
		// 当Window的Attributes改变时系统会调用此函数
		dialogWindow.setAttributes(lp);
		dialogWindow.getDecorView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		dialogWindow.setWindowAnimations(animResId);
	}
	
	/**
	 * 创建一个底部的对话框
	 * @param context 调用对话框的上下文
	 */
	public static void createBottomDialog(Context context) {
		ShareDialog sDialog = new ShareDialog(context, list);
		sDialog.show();
		Window dialogWindow = sDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.x = 0;
		lp.y = 0; // 新位置Y坐标
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		lp.alpha = 1.0f; // 透明度
		// 当Window的Attributes改变时系统会调用此函数
		dialogWindow.setAttributes(lp);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		// The animation style is looked up by the name popupAnimation through ResContainer at run
		// time.
		dialogWindow.setWindowAnimations(ResContainer.getResourceId(context, ResContainer.ResType.STYLE, "popupAnimation"));
	}
}
