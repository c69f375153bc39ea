/*
 * Shows a grid of share targets and, on a tap, sends content through the matching service's SDK,
 * records the share with LenovoAnalytics and closes. onCreate inflates the layout by resource
 * name, binds a GridAdapter to the list passed in, and wires the grid and the cancel button. Each
 * branch reads and fills static fields on the platform classes, writing default content only when
 * none is set, so values prepared there before the tap are what gets sent.
 */
package com.lenovo.share.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.lenovo.share.adapter.GridAdapter;
import com.lenovo.share.analytics.LenovoAnalytics;
import com.lenovo.share.platform.QQPlatform;
import com.lenovo.share.platform.QQzonePlatform;
import com.lenovo.share.platform.SinaPlatform;
import com.lenovo.share.platform.WeiXinCirclePlatform;
import com.lenovo.share.platform.WeiXinPlatform;
import com.lenovo.share.tool.ResContainer;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareDialog extends AlertDialog {
	
	private Button cancleShareButton;
	/**
	 * Held by reference, so the items are whatever the shared list holds when the grid is bound or
	 * clicked.
	 */
	private ArrayList<GridItem> gList;
	private Context myContext;

	public ShareDialog(Context context, ArrayList<GridItem> list) {
		super(context);
		this.myContext = context;
		this.gList = list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(myContext);
		// Layout and view ids are resolved by name through ResContainer, so the host's resources
		// must define lenovo_share_window, grid_view and cancle_share_button.
		View view = inflater.inflate(ResContainer.getResourceId(myContext, ResContainer.ResType.LAYOUT, "lenovo_share_window"), null);
		setContentView(view);
		
		GridView grid = (GridView) view.findViewById(ResContainer.getResourceId(myContext, ResContainer.ResType.ID, "grid_view"));
		GridAdapter adapter = new GridAdapter(myContext, gList); 
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {   
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            	// The branch is chosen by the item's label text, which must match the strings
            	// GridItem assigns; an item with another label skips every branch and only
            	// dismisses.
            	if(gList.get(position).getText().equals("QQ好友")) {
            		// A new Tencent instance is created on every tap and stored statically for the
            		// call below.
            		QQPlatform.mTencent = Tencent.createInstance(QQPlatform.QQAppId, myContext);
            		// Defaults are written only into an empty bundle, so parameters put into
            		// paramsQQ beforehand are kept as they are.
            		if(QQPlatform.paramsQQ.isEmpty()) {
                		QQPlatform.paramsQQ.putInt("req_type",  1);
                		QQPlatform.paramsQQ.putString("title",  "默认分享的标题");
                		QQPlatform.paramsQQ.putString("summary",  "默认分享的内容");
                		QQPlatform.paramsQQ.putString("targetUrl",  "http://www.qq.com/news/1.html");
                		QQPlatform.paramsQQ.putString("imageUrl",  "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
                    	QQPlatform.paramsQQ.putString("appName", "默认的应用名");
                    	QQPlatform.paramsQQ.putInt("cflag",  11);
                	}
            		// The callbacks only log the outcome; nothing is reported back to the caller.
            		IUiListener myListener = new IUiListener() {  
            			 public void onCancel() {  
            			     Log.e("share", "onCancel");  
            			 }
            			 public void onError(UiError e) {
            			 	Log.e("share", "onError" + e);  
            			 }
            			 public void onComplete(Object value) {
            	             Log.e("share", "onComplete" + value);
            			 }
            		};  
            		// Tracking runs before shareToQQ, so it records the attempt regardless of the
            		// result.
            		LenovoAnalytics.trackShare(0);
                	// The context is cast to Activity, so the dialog must be built with an
                	// Activity for this call.
                	QQPlatform.mTencent.shareToQQ((Activity)myContext, QQPlatform.paramsQQ, myListener);
            	} else if(gList.get(position).getText().equals("QQ空间")) {
                	QQPlatform.mTencent = Tencent.createInstance(QQPlatform.QQAppId, myContext);
                	IUiListener myListener = new IUiListener()
                	{
                	    @Override
                	    public void onComplete(Object value) {
                	    }
                	    @Override
                	    public void onError(UiError e) {
                	    }
                	    @Override
                	    public void onCancel() {
                	    }
                	};
                	// As with QQ, defaults only fill an empty bundle; the image list holds a
                	// single default entry.
                	if(QQzonePlatform.paramsQQZone.isEmpty()) {
                		ArrayList<String> imgList = new ArrayList<String>();
                		imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
                    	QQzonePlatform.paramsQQZone.putInt("req_type", 1);
                    	QQzonePlatform.paramsQQZone.putString("title", "默认分享的标题"); 
                    	QQzonePlatform.paramsQQZone.putString("summary", "默认分享的内容"); 
                    	QQzonePlatform.paramsQQZone.putString("targetUrl", "http://www.baidu.com");
                    	QQzonePlatform.paramsQQZone.putStringArrayList("imageUrl", imgList); 
                	}
                	LenovoAnalytics.trackShare(1);
                	QQPlatform.mTencent.shareToQzone((Activity)myContext, QQzonePlatform.paramsQQZone, myListener);
                }	else if(gList.get(position).getText().equals("新浪微博")) {
            		SinaPlatform.mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(myContext, SinaPlatform.WeiBoAppKey);
            		// Without the Weibo app installed, a download listener is registered whose
            		// cancel shows a short toast.
            		if (!SinaPlatform.mWeiboShareAPI.isWeiboAppInstalled()) {
            			SinaPlatform.mWeiboShareAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() {
            					@Override
            					public void onCancel() {
            						Toast.makeText(myContext, "onCancel", Toast.LENGTH_SHORT).show();
            					}
            				});
            		}
            		// The request is sent and tracked only when checkEnvironment(true) returns
            		// true; otherwise the tap just closes the dialog.
            		boolean isInstalledWeibo = SinaPlatform.mWeiboShareAPI.checkEnvironment(true);
            		if(isInstalledWeibo) {
            			SinaPlatform.mWeiboShareAPI.registerApp();
            			// A default text-only message is created once and then kept in the static
            			// field for later taps.
            			if(SinaPlatform.weiboMessage == null) {
            				TextObject textObject = new TextObject();
            				textObject.text = "新浪微博默认分享的文字";
            				SinaPlatform.weiboMessage = new WeiboMultiMessage();
            				SinaPlatform.weiboMessage.textObject = textObject; 
            			}
            			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            			// The current time in milliseconds serves as the transaction id.
            			request.transaction = String.valueOf(System.currentTimeMillis());
            			request.multiMessage = SinaPlatform.weiboMessage;
            			SinaPlatform.mWeiboShareAPI.sendRequest(request);
            			LenovoAnalytics.trackShare(2);
            		}
                } else if(gList.get(position).getText().equals("微信好友")) {
                	// The WeChat API object is created on first use and then shared by both WeChat
                	// branches.
                	if(WeiXinPlatform.api == null) {
                		WeiXinPlatform.api = WXAPIFactory.createWXAPI(myContext, WeiXinPlatform.WeiXinAppID);
                	}
                	// Defaults, including the prefix 'text', are set only when msg is null; a
                	// message set beforehand is sent with whatever transaction value was left, and
                	// null yields a bare timestamp.
                	if(WeiXinPlatform.msg == null) {
                		WXTextObject textObj = new WXTextObject();
    		         	textObj.text = "微信分享默认文字";
                		WeiXinPlatform.msg = new WXMediaMessage();
    			        WeiXinPlatform.msg.mediaObject = textObj;
    			        WeiXinPlatform.msg.description = "微信分享默认的描述文字";
    			        WeiXinPlatform.transaction ="text"; 
                	}
                	SendMessageToWX.Req req = new SendMessageToWX.Req();  
                    req.transaction = buildTransaction(WeiXinPlatform.transaction);  
                    req.message = WeiXinPlatform.msg;  
                    // The friend-circle branch sends the same kind of request but with scene 1,
                    // its own message and its own prefix.
                    req.scene = 0;  
                    WeiXinPlatform.api.sendReq(req);
                    LenovoAnalytics.trackShare(3);
                } else if(gList.get(position).getText().equals("微信朋友圈")) {
                	if(WeiXinPlatform.api == null) {
                		WeiXinPlatform.api = WXAPIFactory.createWXAPI(myContext, WeiXinPlatform.WeiXinAppID);
                	}
                	// Uses separate static message and prefix fields from the friend branch, but
                	// the same api object.
                	if(WeiXinCirclePlatform.msgCircle == null) {
                		WXTextObject textObj = new WXTextObject();
    		         	textObj.text = "微信分享默认文字";
                		WeiXinCirclePlatform.msgCircle = new WXMediaMessage();
                		WeiXinCirclePlatform.msgCircle.mediaObject = textObj;
                		WeiXinCirclePlatform.msgCircle.description = "微信分享默认的描述文字";
                        WeiXinCirclePlatform.transactionFriendCircle ="text"; 
                	}
                	SendMessageToWX.Req req = new SendMessageToWX.Req();  
                    req.transaction = buildTransaction(WeiXinCirclePlatform.transactionFriendCircle);  
                    req.message = WeiXinCirclePlatform.msgCircle;  
                    req.scene = 1;  
                    WeiXinPlatform.api.sendReq(req);  
                    LenovoAnalytics.trackShare(4);
                }
            	// Runs after every tap, including a failed environment check or an unmatched
            	// label, so any tap on a showing dialog closes it.
            	if(isShowing()) dismiss();
            }
        });
		
		cancleShareButton = (Button)view.findViewById(ResContainer.getResourceId(myContext, ResContainer.ResType.ID, "cancle_share_button"));
		cancleShareButton.setOnClickListener(new View.OnClickListener() {
			    @Override  
			    public void onClick(View v) {  
			    	// Once dismissed the dialog is no longer showing, so a repeated click does not
			    	// track the cancel twice.
			    	if(isShowing()) {
			    		LenovoAnalytics.trackShare(5);
			    		dismiss();
			    	}
			    }
		});  
	}
	
	/**
	 * Appends the current time in milliseconds to the prefix, e.g. 'text' at time 12345 gives
	 * 'text12345'; a null prefix gives just '12345'.
	 */
	private static String buildTransaction(final String type) {  
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());  
    }
}
