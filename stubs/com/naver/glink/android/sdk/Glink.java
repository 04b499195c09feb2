/* Stand-in for the Naver cafe SDK (a web service's UI): the cafe home is a plain dialog whose items
 * are the cafe's own actions, an app scheme banner, the screenshot widget and a finished recording. */
package com.naver.glink.android.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

/**
 * Keeps the cafe id and listeners in static fields; startHome shows a plain three-item dialog
 * whose choices fire the banner, screenshot and record listeners with values built here, then
 * calls the started listener at once, where the Naver Cafe SDK opens its own cafe screens.
 */
public class Glink {
	private static final String TAG = "Glink";
	private static int cafeId;
	private static AlertDialog home;
	private static OnSdkStartedListener started;
	private static OnSdkStoppedListener stopped;
	private static OnClickAppSchemeBannerListener banner;
	private static OnWidgetScreenshotClickListener screenshot;
	private static OnRecordFinishListener record;

	public static void init(String clientId, String clientSecret, int cafeId) {
		Log.d(TAG, "init " + clientId + " cafe " + cafeId);
		Glink.cafeId = cafeId;
	}

	public static void syncGameUserId(Context context, String gameUserId) {
		Log.d(TAG, "syncGameUserId " + gameUserId);
	}

	public static void setUseVideoRecord(Context context, boolean use) {
		Log.d(TAG, "setUseVideoRecord " + use);
	}

	public static void startHome(final Activity activity) {
		Log.d(TAG, "startHome cafe " + cafeId);
		home = new AlertDialog.Builder(activity).setTitle("Naver cafe " + cafeId)
				.setItems(new String[] {"Banner", "Screenshot", "Record"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0 && banner != null) {
							banner.onClickAppSchemeBanner(activity.getPackageName() + "://cafe/" + cafeId);
						} else if (which == 1 && screenshot != null) {
							screenshot.onScreenshotClick();
						} else if (which == 2 && record != null) {
							// The URI names a cache file that is never created, as nothing is
							// recorded here.
							File video = new File(activity.getCacheDir(), "record" + System.currentTimeMillis() + ".mp4");
							record.onRecordFinished(video.toURI().toString());
						}
					}
				}).show();
		if (started != null) {
			started.onSdkStarted();
		}
	}

	public static void stop(Activity activity) {
		Log.d(TAG, "stop");
		if (home != null) {
			home.dismiss();
		}
		if (stopped != null) {
			stopped.onSdkStopped();
		}
	}

	public static void startImageWrite(Context context, int menuId, String subject, String content, String imageUri) {
		Log.d(TAG, "startImageWrite " + subject + " " + imageUri);
	}

	public static void startVideoWrite(Context context, int menuId, String subject, String content, String videoUri) {
		Log.d(TAG, "startVideoWrite " + subject + " " + videoUri);
	}

	public static void setOnSdkStartedListener(OnSdkStartedListener listener) {
		started = listener;
	}

	public static void setOnSdkStoppedListener(OnSdkStoppedListener listener) {
		stopped = listener;
	}

	public static void setOnClickAppSchemeBannerListener(OnClickAppSchemeBannerListener listener) {
		banner = listener;
	}

	public static void setOnWidgetScreenshotClickListener(OnWidgetScreenshotClickListener listener) {
		screenshot = listener;
	}

	public static void setOnRecordFinishListener(OnRecordFinishListener listener) {
		record = listener;
	}

	/** The stand-in has no joining, posting or voting: these listeners are never called. */
	public static void setOnJoinedListener(OnJoinedListener listener) {
	}

	public static void setOnPostedArticleListener(OnPostedArticleListener listener) {
	}

	public static void setOnPostedCommentListener(OnPostedCommentListener listener) {
	}

	public static void setOnVotedListener(OnVotedListener listener) {
	}

	public interface OnSdkStartedListener {
		void onSdkStarted();
	}

	public interface OnSdkStoppedListener {
		void onSdkStopped();
	}

	public interface OnClickAppSchemeBannerListener {
		void onClickAppSchemeBanner(String appScheme);
	}

	public interface OnJoinedListener {
		void onJoined();
	}

	public interface OnPostedArticleListener {
		void onPostedArticle(int menuId, int imageCount, int videoCount);
	}

	public interface OnPostedCommentListener {
		void onPostedComment(int articleId);
	}

	public interface OnVotedListener {
		void onVoted(int articleId);
	}

	public interface OnWidgetScreenshotClickListener {
		void onScreenshotClick();
	}

	public interface OnRecordFinishListener {
		void onRecordFinished(String uri);
	}
}
