/*
 * Drives MainActivity under Robolectric end to end: it taps buttons, panel tiles and radio
 * buttons, then checks the dialogs, toasts, log lines and Intents that follow. The share SDKs
 * start an Intent for the target package only when the package manager knows that package. So each
 * test first installs the packages it needs, then reads the started Intent back from the shadow
 * activity. Analytics are counted from the log lines AnalyticsTracker writes under its tag. Each
 * test gets a fresh activity, built only after the static share state is reset.
 */
package com.lenovo.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;
import com.lenovo.share.activity.MainActivity;
import com.lenovo.share.analytics.LenovoAnalytics;
import com.lenovo.share.control.ShareController;
import com.lenovo.share.platform.QQPlatform;
import com.lenovo.share.platform.QQzonePlatform;
import com.lenovo.share.platform.SinaPlatform;
import com.lenovo.share.platform.WeiXinCirclePlatform;
import com.lenovo.share.platform.WeiXinPlatform;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
	/**
	 * Tile positions in the share panel, in the same order as the five labels checked in
	 * buttonShareOpensBottomPanelWithFiveTilesAndInstalledToasts.
	 */
	private static final int QQ = 0, QZONE = 1, SINA = 2, WECHAT = 3, MOMENTS = 4;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The platforms keep their prepared shares in static fields, which outlive a test.
		QQPlatform.paramsQQ.clear();
		QQzonePlatform.paramsQQZone.clear();
		SinaPlatform.weiboMessage = null;
		WeiXinPlatform.msg = null;
		WeiXinPlatform.api = null;
		WeiXinCirclePlatform.msgCircle = null;
		// As on a device, decoding what is no picture gives null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// setup() drives the activity through create, start and resume, so its layout is attached
		// and shown before any test looks at it.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registers the package with Robolectric's package manager so that getPackageInfo finds
		// it. That is what the SDK classes and Util.isInstalledAPP check.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private Dialog press(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Returns the dialog shown last. If the click opened no dialog, this may be an older one.
		return ShadowDialog.getLatestDialog();
	}

	/** Checks the radio button, opens the centred panel and taps the tile at that position. */
	private Intent share(int radioId, int tile) {
		// A radioId of 0 prepares nothing, so the tile shares whatever the platform already holds,
		// or its default content.
		if (radioId != 0) {
			((RadioButton) activity.findViewById(radioId)).setChecked(true);
		}
		GridView grid = press(R.id.buttonShareDialog).findViewById(R.id.grid_view);
		// performItemClick needs a view for the clicked position, so getView builds a fresh tile.
		// The position is also passed as the id, matching GridAdapter's ids.
		grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
		// Null when the tap started no activity, for example when the target app is not installed.
		return shadowOf(activity).getNextStartedActivity();
	}

	private List<String> analytics() {
		List<String> actions = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsTracker.TAG)) {
			// AnalyticsTracker logs package, category and action separated by spaces, so the text
			// after the last space is the action. An action that itself contained a space would be
			// cut short.
			actions.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
		}
		return actions;
	}

	private static File picture(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		FileOutputStream out = new FileOutputStream(file);
		// Writes a real 20 by 20 PNG, so decoding succeeds even though setUp disallows invalid
		// image data.
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	private static File junk() throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "junk.png");
		// Plain text under a .png name, to check that the code decodes the content rather than
		// trusting the file name.
		Files.write(file.toPath(), "no picture".getBytes());
		return file;
	}

	/** Runs the task's background part; the main thread gets its result only at the next idle. */
	private static void runAsyncTask(Runnable start) {
		PausedExecutorService executor = new PausedExecutorService();
		// With the paused executor, doInBackground cannot run until runAll, so the test decides
		// when the background work happens.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		start.run();
		executor.runAll();
	}

	@Test
	public void startShowsBothButtonsAndFiveGroups() {
		int[] ids = { R.id.buttonShare, R.id.buttonShareDialog, R.id.sina_check, R.id.qq_check,
				R.id.qqzone_check, R.id.wechat_check, R.id.wechat_friendCircle_check };
		for (int id : ids) {
			// isShown is true only when the view and every ancestor are visible and attached, so
			// this checks that each control is really on screen.
			assertTrue(activity.findViewById(id).isShown());
		}
	}

	@Test
	public void buttonShareOpensBottomPanelWithFiveTilesAndInstalledToasts() {
		// With only WeChat installed, the button's install checks are expected to toast 1false at
		// least once and 1true last.
		install("com.tencent.mm");
		Dialog panel = press(R.id.buttonShare);

		assertTrue(ShadowToast.showedToast("1false"));
		assertEquals("1true", ShadowToast.getTextOfLatestToast());
		assertTrue(panel.isShowing());
		ListAdapter tiles = ((GridView) panel.findViewById(R.id.grid_view)).getAdapter();
		String[] labels = { "QQ好友", "QQ空间", "新浪微博", "微信好友", "微信朋友圈" };
		assertEquals(labels.length, tiles.getCount());
		for (int i = 0; i < labels.length; i++) {
			TextView tile = (TextView) tiles.getView(i, null, null);
			assertEquals(labels[i], tile.getText().toString());
			// Index 1 of getCompoundDrawables is the top slot, which GridAdapter fills from the
			// item's image name.
			assertNotNull(tile.getCompoundDrawables()[1]);
		}
		WindowManager.LayoutParams lp = panel.getWindow().getAttributes();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
		// The bottom panel's window is a fixed 300 by 300 pixels, while the centred panel below
		// takes the full width.
		assertEquals(300, lp.width);
		assertEquals(300, lp.height);
	}

	@Test
	public void buttonShareDialogOpensCentredPanelAtFullWidth() {
		WindowManager.LayoutParams lp = press(R.id.buttonShareDialog).getWindow().getAttributes();
		assertEquals(Gravity.CENTER, lp.gravity);
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
	}

	@Test
	public void createBottomDialogUsesPopupAnimation() {
		// Calls the controller directly rather than through a button, so the popupAnimation window
		// style is checked on its own.
		ShareController.createBottomDialog(activity);
		WindowManager.LayoutParams lp = ShadowDialog.getLatestDialog().getWindow().getAttributes();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
		assertEquals(R.style.popupAnimation, lp.windowAnimations);
	}

	@Test
	public void cancelClosesPanelAndCountsCancel() {
		Dialog panel = press(R.id.buttonShareDialog);
		// Closing the panel with this button dismisses it and logs exactly one analytics action,
		// the cancel text.
		panel.findViewById(R.id.cancle_share_button).performClick();
		assertFalse(panel.isShowing());
		assertEquals(List.of("取消分享"), analytics());
	}

	@Test
	public void analyticsLogsKnownCodesWhileShown() {
		// Of the three calls only trackShare(4) reaches the log: 6 is expected to map to no
		// action, and the 0 comes after logging is switched off.
		LenovoAnalytics.initialize(activity);
		LenovoAnalytics.showLog(true);
		LenovoAnalytics.trackShare(4);
		LenovoAnalytics.trackShare(6);
		LenovoAnalytics.showLog(false);
		LenovoAnalytics.trackShare(0);
		assertEquals(List.of("微信朋友圈分享"), analytics());
	}

	@Test
	public void weiboTileSendsPreparedPicture() {
		install("com.sina.weibo");
		// sina_image prepares a picture message. Tapping the Sina tile then hands it to the SDK,
		// which starts an Intent for the Weibo package.
		Intent sent = share(R.id.sina_image, SINA);

		assertEquals("com.sina.weibo", sent.getPackage());
		// The app key reaches the Intent exactly as the app passed it to createWeiboAPI.
		assertEquals("YOUR_WEIBO_APP_KEY", sent.getStringExtra("appKey"));
		WeiboMultiMessage message = (WeiboMultiMessage) sent.getSerializableExtra("message");
		assertNotNull(message.imageObject.imageData);
		assertEquals("http://www.baidu.com", message.imageObject.actionUrl);
		// The picture share carries no text part.
		assertNull(message.textObject);
		assertEquals(List.of("新浪微博分享"), analytics());
	}

	@Test
	public void weiboMissingPromptsAndCancelCountsNothing() {
		// Weibo is not installed here, so checkEnvironment shows the install prompt and nothing is
		// sent.
		Intent sent = share(R.id.sina_text, SINA);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog delivers button clicks through a Handler, so the cancel listener, which
		// shows the onCancel toast, runs only once the main looper is idled.
		ShadowLooper.idleMainLooper();

		assertEquals("onCancel", ShadowToast.getTextOfLatestToast());
		assertNull(sent);
		// Declining the install counts no share.
		assertTrue(analytics().isEmpty());
	}

	@Test
	public void qqTileSharesPreparedMusic() {
		install("com.tencent.mobileqq");
		// qq_music prepares a music bundle, which supplies req_type 2 and audio_url, while
		// shareToQQ adds shareType qq.
		Intent sent = share(R.id.qq_music, QQ);

		assertEquals("com.tencent.mobileqq", sent.getPackage());
		assertEquals("qq", sent.getStringExtra("shareType"));
		assertEquals(2, sent.getIntExtra("req_type", 0));
		assertTrue(sent.getStringExtra("audio_url").startsWith("http://stream14.qqmusic.qq.com/"));
		assertEquals(List.of("QQ分享"), analytics());
	}

	@Test
	public void qqMissingReportsErrorToListener() {
		// Without QQ installed, Tencent.share calls the listener's onError and starts nothing. The
		// app's listener then logs under the tag share with a message beginning onError.
		assertNull(share(R.id.qq_default_type, QQ));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("share");
		assertTrue(logs.get(logs.size() - 1).msg.startsWith("onError"));
	}

	@Test
	public void qzoneTileSharesPreparedPictureAndText() {
		install("com.tencent.mobileqq");
		Intent sent = share(R.id.qzone_word_picture, QZONE);

		assertEquals("qzone", sent.getStringExtra("shareType"));
		assertEquals("http://www.baidu.com", sent.getStringExtra("targetUrl"));
		// qzone_word_picture's prepared bundle is expected to hold three image URLs.
		assertEquals(3, sent.getStringArrayListExtra("imageUrl").size());
		assertEquals(List.of("QQ空间分享"), analytics());
	}

	@Test
	public void wechatTileSendsPreparedWebPageToChat() {
		install("com.tencent.mm");
		Intent sent = share(R.id.wechatWeb, WECHAT);

		assertEquals("com.tencent.mm", sent.getPackage());
		// Scene 0 sends to a chat, while Moments uses scene 1, as the video test checks.
		assertEquals(0, sent.getIntExtra("scene", -1));
		// The transaction begins with the message kind, here webpage, and may carry more text
		// after it, so only the prefix is compared.
		assertTrue(sent.getStringExtra("transaction").startsWith("webpage"));
		WXMediaMessage message = (WXMediaMessage) sent.getSerializableExtra("message");
		assertEquals("http://www.baidu.com", ((WXWebpageObject) message.mediaObject).webpageUrl);
		// A thumbnail must be attached to the web page message.
		assertNotNull(message.thumbData);
		assertEquals(List.of("微信好友分享"), analytics());
	}

	@Test
	public void momentsTileSendsPreparedVideoToTimeline() {
		install("com.tencent.mm");
		Intent sent = share(R.id.friendCircle_video, MOMENTS);

		assertEquals(1, sent.getIntExtra("scene", -1));
		assertTrue(sent.getStringExtra("transaction").startsWith("video"));
		WXMediaMessage message = (WXMediaMessage) sent.getSerializableExtra("message");
		// Only the host prefix of the video URL is compared.
		assertTrue(((WXVideoObject) message.mediaObject).videoUrl.startsWith("http://v.youku.com/"));
		assertEquals(List.of("微信朋友圈分享"), analytics());
	}

	@Test
	public void localPictureNeedsItsFile() throws Exception {
		// A text message is prepared first so the test can see that failed local-picture shares
		// leave it in place.
		activity.findViewById(R.id.wxchat_text).performClick();
		WXMediaMessage earlier = WeiXinPlatform.msg;
		// No file exists yet at the path this button reads, so the share is refused with a toast
		// and msg still holds the text message.
		activity.findViewById(R.id.wechat_local_image).performClick();
		assertEquals("File not found!", ShadowToast.getTextOfLatestToast());
		assertSame(earlier, WeiXinPlatform.msg);

		String junk = junk().getPath();
		// A file that exists but does not decode is refused as well, with its own toast.
		WeiXinPlatform.shareLocalPictureToWeiXinFriend(activity, junk);
		assertEquals("Not a picture!", ShadowToast.getTextOfLatestToast());
		assertSame(earlier, WeiXinPlatform.msg);
		WeiXinCirclePlatform.shareLocalPictureToWeiXinFriendCircle(activity, junk);
		// The circle version also refuses it, and msgCircle stays null because setUp cleared it.
		assertNull(WeiXinCirclePlatform.msgCircle);

		// The file name matches the one friendCircle_local_image reads from external storage, so
		// this time the share is built, by path.
		File file = picture("wangyi_huochepiao.png");
		activity.findViewById(R.id.friendCircle_local_image).performClick();
		assertEquals(file.getAbsolutePath(), ((WXImageObject) WeiXinCirclePlatform.msgCircle.mediaObject).imagePath);
		// img is the transaction the circle platform stores for picture shares.
		assertEquals("img", WeiXinCirclePlatform.transactionFriendCircle);
	}

	@Test
	public void webPicturesAreFetchedFromTheirUrl() throws Exception {
		final String url = picture("web.png").toURI().toString();
		runAsyncTask(() -> WeiXinPlatform.shareUrlPictureToWeiXinFriend(url));
		// The background download has finished, but its result has not yet reached the main
		// thread, so msg is still unset.
		assertNull(WeiXinPlatform.msg);
		ShadowLooper.idleMainLooper();
		assertEquals(url, ((WXImageObject) WeiXinPlatform.msg.mediaObject).imageUrl);
		assertNotNull(WeiXinPlatform.msg.thumbData);

		runAsyncTask(() -> new WeiXinCirclePlatform().shareUrlPictureToWeiXinFriendCircle(url));
		ShadowLooper.idleMainLooper();
		// The circle variant saves the fetched picture as share.png in external storage and shares
		// that file by path, not by URL.
		File saved = new File(Environment.getExternalStorageDirectory(), "share.png");
		assertTrue(saved.exists());
		WXMediaMessage shared = WeiXinCirclePlatform.msgCircle;
		assertEquals(saved.getAbsolutePath(), ((WXImageObject) shared.mediaObject).imagePath);
		assertNotNull(shared.thumbData);

		// With the earlier share.png still there, content that is no picture, or none, keeps the earlier share.
		final String junk = junk().toURI().toString();
		runAsyncTask(() -> WeiXinPlatform.shareUrlPictureToWeiXinFriend(junk));
		ShadowLooper.idleMainLooper();
		// Content that is no picture still replaces the chat message, but without a thumbnail,
		// because decoding it gives null. The earlier message had one.
		assertNull(WeiXinPlatform.msg.thumbData);
		for (final String bad : List.of(junk, junk + ".missing")) {
			// A new platform object is made each time, and only the static msgCircle is compared.
			runAsyncTask(() -> new WeiXinCirclePlatform().shareUrlPictureToWeiXinFriendCircle(bad));
			ShadowLooper.idleMainLooper();
			assertSame(shared, WeiXinCirclePlatform.msgCircle);
		}
	}

	@Test
	public void tilesSendDefaultsWhenNothingPrepared() {
		install("com.tencent.mobileqq");
		install("com.tencent.mm");
		install("com.sina.weibo");

		// Each call opens a new centred panel and, with nothing prepared, every platform sends its
		// default content.
		assertEquals("默认分享的标题", share(0, QQ).getStringExtra("title"));
		assertEquals("http://www.baidu.com", share(0, QZONE).getStringExtra("targetUrl"));
		WeiboMultiMessage weibo = (WeiboMultiMessage) share(0, SINA).getSerializableExtra("message");
		assertEquals("新浪微博默认分享的文字", weibo.textObject.text);
		Intent chat = share(0, WECHAT);
		assertTrue(chat.getStringExtra("transaction").startsWith("text"));
		WXMediaMessage message = (WXMediaMessage) chat.getSerializableExtra("message");
		assertEquals("微信分享默认文字", ((WXTextObject) message.mediaObject).text);
		// The Moments default still goes to scene 1.
		assertEquals(1, share(0, MOMENTS).getIntExtra("scene", -1));
	}
}
