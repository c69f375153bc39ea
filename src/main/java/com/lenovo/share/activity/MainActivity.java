/*
 * Demo screen for the share classes: five radio groups each share fixed sample content to one
 * social service as soon as a choice is made, and two buttons open a share dialog. onCreate
 * inflates the layout, then initView looks up the views and registers this activity as the
 * listener for all of them, so every event arrives at onClick or onCheckedChanged.
 * onCheckedChanged dispatches first on the group's id and then on the checked button's id to one
 * static call on the matching platform class. onClick sets the platform list and app keys on the
 * static share classes before it builds either dialog.
 */
package com.lenovo.share.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.lenovo.share.R;
import com.lenovo.share.analytics.LenovoAnalytics;
import com.lenovo.share.constant.Platform;
import com.lenovo.share.control.ShareController;
import com.lenovo.share.platform.QQPlatform;
import com.lenovo.share.platform.QQzonePlatform;
import com.lenovo.share.platform.SinaPlatform;
import com.lenovo.share.platform.WeiXinCirclePlatform;
import com.lenovo.share.platform.WeiXinPlatform;

import java.util.ArrayList;

/**
 * One instance serves as both the click listener and the checked-change listener, so each callback
 * must tell its source apart by view id.
 */
public class MainActivity extends Activity implements OnClickListener,
		OnCheckedChangeListener {
	/**
	 * Set in initView; both buttons report to onClick, which separates them by view id.
	 */
	private Button buttonShare;
	private Button buttonShareDialog;

	/**
	 * One group per service; all five report to onCheckedChanged, which identifies the source with
	 * group.getId() rather than by comparing these references.
	 */
	private RadioGroup sinaRadioGroup;
	private RadioGroup qqRadioGroup;
	private RadioGroup qqzoneRadioGroup;
	private RadioGroup weixinRadioGroup;
	private RadioGroup weixinCircleRadioGroup;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The callback fires only when the selection changes, so tapping the button that is
		// already checked shares nothing again; a cleared group reports -1, which matches no inner
		// case and is ignored.
		switch (group.getId()) {
		case R.id.sina_check:

			switch (checkedId) {
			case R.id.sina_text:
				SinaPlatform.shareTextToSina("Hello everybody.");
				break;
			case R.id.sina_image:
			    // bitmap is scoped to the whole inner switch block, so the website, video and
			    // music cases below assign it without declaring it; deleting or moving this case
			    // would stop those cases from compiling.
			    Bitmap bitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.pic_didi);
			    
				SinaPlatform.sharePictureToSina(bitmap , "http://www.baidu.com");
				break;
			case R.id.sina_website:
				 bitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.video_pic);
				 
				SinaPlatform.shareWebsiteToSina("网站标题", "网站描述，可以很长........", bitmap, "http://www.baidu.com", "默认文字");
				break;
			case R.id.sina_video:
				bitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.pic_huoche);
				SinaPlatform.shareVideoToSina("视频标题", "视频描述，太好看了", bitmap, "http://v.baidu.com/", "http://v.qq.com/cover/5/5hpcj9gqtev4ni7.html", "http://v.qq.com/cover/5/5hpcj9gqtev4ni7.html", 50000, "描述文字");
				break;
			case R.id.sina_music:
				bitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.figure_01);
				SinaPlatform.shareMusicToSina("音乐标题", "音乐描述，太好听了", bitmap, "http://music.baidu.com/", "http://play.baidu.com/?__m=mboxCtrl.playAlbum&__a=128651530&__o=/album/128651530||playAlbum&fr=-1||www.baidu.com#loaded", "http://www.baidu.com", 200000, "默认描述");
				break;
			}

			break;

		case R.id.qq_check:
			switch (checkedId) {
			case R.id.qq_default_type:
				QQPlatform.shareQQDefaultType("默认分享的标题", "默认分享的内容。。。。。。", "http://www.baidu.com", false, "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif", false);
				break;
			case R.id.qq_app:
				String appPackageName = "";
				QQPlatform.shareQQApp("应用标题", "应用的内容", appPackageName, false, "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif", false);
				break;
			case R.id.qq_music:
				QQPlatform.shareQQAudio("音乐的标题", "音乐的内容", "http://stream14.qqmusic.qq.com/30432451.mp3?key=ABD30A88B30BA76C1435598BC67F69EA741DE4082BF8E089&qqmusic_fromtag=15", "http://player.kuwo.cn", false, "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif",false);
				break;
			case R.id.qq_picture:
				// The path is rebuilt on every tap from the external storage root plus a fixed
				// file name, giving an absolute path for shareQQPicture.
				String localImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wangyi_huochepiao.png";
				QQPlatform.shareQQPicture(true, localImagePath , false);
				break;
			}
			break;

		case R.id.qqzone_check:
			// The list is built before the inner switch, so it is created for any checked id, even
			// one that matches neither case; both Qzone calls receive the same three entries.
			ArrayList<String> imgList = new ArrayList<String>();
			imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
			imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
			imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
			switch (checkedId) {
			case R.id.qzone_word_picture:
				QQzonePlatform.shareQQZonePicAndWord("分享的title", "分享的内容", "http://www.baidu.com", imgList);
				break;
			case R.id.qzone_app:
				QQzonePlatform.shareQQZoneApp("分享应用title", "分享应用内容", imgList);
				break;
			}
			break;

		case R.id.wechat_check:
			switch (checkedId) {
			case R.id.wxchat_text:
				WeiXinPlatform.shareTextToWeiXinFriend("默认的文字");
				break;
			case R.id.wxchat_image:
				WeiXinPlatform.shareBinaryPictureToWeiXinFriend(MainActivity.this, R.drawable.ic_launcher);
				break;
			case R.id.wechat_local_image:
				String localPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wangyi_huochepiao.png";
				WeiXinPlatform.shareLocalPictureToWeiXinFriend(MainActivity.this, localPicPath);
				break;
			case R.id.wechat_url_image:
				// Each tap starts a new plain Thread for the URL picture share, so
				// onCheckedChanged returns without waiting for it; every other share in this
				// method runs on the UI thread.
				new Thread() {
					@Override
					public void run() {
						super.run();
						WeiXinPlatform.shareUrlPictureToWeiXinFriend("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
					}
				}.start();
				break;
			case R.id.wechat_Music:
				WeiXinPlatform.shareMusicToWeiXinFriend(MainActivity.this, "http://www.hao123.com", "音乐的title", "音乐的描述。。。。", R.drawable.ic_launcher);
				break;
			case R.id.wechat_Music_low_band_url:
				WeiXinPlatform.shareMusicLowBandUrlToWeiXinFriend(MainActivity.this, "http://www.hao123.com", "音乐的title", "音乐的描述。。。。", R.drawable.ic_launcher);
				break;
			case R.id.wechat_video:
				String videoTargetURL = "http://tv.sohu.com/20150112/n407736387.shtml";
				String videoTitle = "视频的标题";
				String videoDescription = "视频太好看了";
				WeiXinPlatform.shareVideoToWeiXinFriend(MainActivity.this, videoTargetURL, videoTitle, videoDescription, R.drawable.ic_launcher);
				break;
			case R.id.wechat_video_low_band_url:
				String LowBandvideoTargetURL = "http://tv.sohu.com/20150112/n407736387.shtml";
				String LowBandvideoTitle = "视频的标题";
				String LowBandvideoDescription = "视频太好看了";
				// Unlike the normal video share above, the low-band variant is called without the
				// activity or an icon resource.
				WeiXinPlatform.shareVideoLowBandToWeiXinFriend(LowBandvideoTargetURL, LowBandvideoTitle, LowBandvideoDescription);
				break;

			case R.id.wechatWeb:
				WeiXinPlatform.shareWebsiteToWeiXinFriend(MainActivity.this, "http://www.baidu.com", "分享网页title", "分享网页的内容描述......", R.drawable.ic_launcher);
				break;
			}
			break;

		case R.id.wechat_friendCircle_check:
			switch (checkedId) {
			case R.id.friendCircle_text:
				WeiXinCirclePlatform.shareTextToWeiXinFriendCircle("默认的文字");
				break;
			case R.id.friendCircle_image:
				WeiXinCirclePlatform.shareBinaryPictureToWeiXinFriendCircle(MainActivity.this, R.drawable.ic_launcher);
				break;
			case R.id.friendCircle_local_image:
				String localPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wangyi_huochepiao.png";
				WeiXinCirclePlatform.shareLocalPictureToWeiXinFriendCircle(MainActivity.this, localPicPath);
				break;

			case R.id.friendCircle_Music:
				WeiXinCirclePlatform.shareMusicToWeiXinFriendCircle(MainActivity.this, "http://www.hao123.com", "音乐的title", "音乐的描述。。。。", R.drawable.ic_launcher);
				break;
			case R.id.friendCircle_Music_low_band_url:
				WeiXinCirclePlatform.shareMusicLowBandUrlToWeiXinFriendCircle(MainActivity.this, "http://www.hao123.com", "音乐的title", "音乐的描述。。。。", R.drawable.ic_launcher);
				break;

			case R.id.friendCircle_video:
				String videoTargetURL = "http://v.youku.com/v_show/id_XODcwNTkxMjUy.html?f=23347147&ev=2&from=y1.3-idx-grid-1519-9909.86808-86807.2-1";
				String videoTitle = "视频的标题";
				String videoDescription = "视频太好看了";
				WeiXinCirclePlatform.shareVideoToWeiXinFriendCircle(MainActivity.this, videoTargetURL, videoTitle, videoDescription, R.drawable.ic_launcher);
				break;
			case R.id.friendCircle_video_low_band_url:
				String LowBandvideoTargetURL = "http://tv.sohu.com/20150112/n407736387.shtml";
				String LowBandvideoTitle = "视频的标题";
				String LowBandvideoDescription = "视频太好看了";
				WeiXinCirclePlatform.shareVideoLowBandToWeiXinFriendCircle(LowBandvideoTargetURL, LowBandvideoTitle, LowBandvideoDescription);
				break;

			case R.id.friendCircleWeb:
				WeiXinCirclePlatform.shareWebsiteToWeiXinFriendCircle(MainActivity.this, "http://www.baidu.com", "分享网页title", "分享网页的内容描述......", R.drawable.ic_launcher);
				break;
			}
			break;

		}

	}

	@Override
	public void onClick(View v) { 
		// Initialization and logging run at the start of every click, before the view id is
		// checked, so they also run for a view whose id matches no case.
		LenovoAnalytics.initialize(MainActivity.this);
		LenovoAnalytics.showLog(true);  
		
		switch (v.getId()) {
		case R.id.buttonShare:
			
			/** 设置要展示的分享渠道 **/
			 ShareController.initPlatform(Platform.QQ, Platform.QQZone,Platform.Sina, Platform.WeiXinFriend,Platform.WeiXinFriendCircle);
			/**
			 * 为了动作窗口展示需要的参数信息，设置APPID： 
			 * QQ QQSpace Sina
			 * WeiXin和WeiXinCircle共用一个，设置一次即可
			 * **/
			
			QQPlatform.setQQAppId("YOUR_QQ_APP_ID");
			SinaPlatform.setWeiBoAppKey("YOUR_WEIBO_APP_KEY");
			WeiXinPlatform.setWeiXinAppID("YOUR_WEIXIN_APP_ID");
			

			//判断QQ、微信是否已安装
			boolean isQQ = QQPlatform.isQQInstalled(MainActivity.this);
			boolean isWeiXin = WeiXinPlatform.isWeiXinInstalled(MainActivity.this);
			// Each toast puts "1" in front of the flag, so an installed app shows "1true" and a
			// missing one shows "1false"; the two toasts queue and appear one after the other.
			Toast.makeText(MainActivity.this, "1" + isQQ, Toast.LENGTH_SHORT).show();
			Toast.makeText(MainActivity.this, "1" + isWeiXin, Toast.LENGTH_SHORT).show();
	

			// 创建自定义的弹出窗口
			ShareController.createUserDefDialog(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 300, 300, 1f, 0,0,0,0, 0);
			
			break;
			
		// Repeats the platform list and keys from the first button, so this dialog is configured
		// the same way whichever button is tapped first; only the dialog factory differs.
		case R.id.buttonShareDialog: 
			/** 初始化可以分享的社交平台，需要的参数信息 **/
			 ShareController.initPlatform(Platform.QQ, Platform.QQZone,Platform.Sina, Platform.WeiXinFriend,Platform.WeiXinFriendCircle);
			
			/** QQ QQSpace Sina WeiXin和WeiXinCircle共用一个，设置一次即可**/
			
			QQPlatform.setQQAppId("YOUR_QQ_APP_ID");
			SinaPlatform.setWeiBoAppKey("YOUR_WEIBO_APP_KEY");
			WeiXinPlatform.setWeiXinAppID("YOUR_WEIXIN_APP_ID");
			

		   // Receives only the activity, whereas createUserDefDialog is also given gravity, sizes
		   // and further numeric arguments.
		   ShareController.createMiddleDialog(this);//中间弹出页
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must follow setContentView: findViewById searches the inflated layout and
		// returns null before it, so the listener registrations would throw NullPointerException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_main);
		initView();
	}

	/**
	 * Looks up the two buttons and five radio groups in the inflated layout and makes this
	 * activity the listener for all seven views.
	 */
	public void initView() {
		buttonShare = (Button) findViewById(R.id.buttonShare);
		buttonShareDialog = (Button)findViewById(R.id.buttonShareDialog);
		

		// Passing the activity itself means a single onClick handles both buttons.
		buttonShare.setOnClickListener(MainActivity.this);
		buttonShareDialog.setOnClickListener(MainActivity.this);

		sinaRadioGroup = (RadioGroup) findViewById(R.id.sina_check);
		qqRadioGroup = (RadioGroup) findViewById(R.id.qq_check);
		qqzoneRadioGroup = (RadioGroup) findViewById(R.id.qqzone_check);
		weixinRadioGroup = (RadioGroup) findViewById(R.id.wechat_check);
		weixinCircleRadioGroup = (RadioGroup) findViewById(R.id.wechat_friendCircle_check);

		// Without these registrations the radio groups would still toggle on screen but trigger no
		// share.
		sinaRadioGroup.setOnCheckedChangeListener(MainActivity.this);
		qqRadioGroup.setOnCheckedChangeListener(MainActivity.this);
		qqzoneRadioGroup.setOnCheckedChangeListener(MainActivity.this);
		weixinRadioGroup.setOnCheckedChangeListener(MainActivity.this);
		weixinCircleRadioGroup.setOnCheckedChangeListener(MainActivity.this);
	}
}
