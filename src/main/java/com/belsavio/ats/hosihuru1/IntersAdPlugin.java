/*
 * Wraps the SDK's classic interstitial ad for Cordova. init registers one ad setting against the
 * activity, execute turns the JavaScript action showIntersAd into a show call on the main thread,
 * and destroy releases every interstitial the SDK holds. The activity sits in a static field, so
 * init must run before any show, and every instance of the class sees the activity set by any
 * other. SDK outcomes come back to this object through the listener methods, which record nothing.
 */
package com.belsavio.ats.hosihuru1;

import android.app.Activity;
import android.util.Log;

import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class IntersAdPlugin extends CordovaPlugin implements OnAdfurikunIntersAdFinishListener
{
	private final String 		TAG 							= "IntersAdPlugin";

	/**
	 * Shared across all instances; it stays null until init, and showIntersAd hands it to the SDK
	 * without a check.
	 */
	public  static Activity 	activity 						= null;

	public static final int 	INTERSAD_DEFAULT 				= 0;
	public static final int 	INTERSAD_CUSTOM 				= 1;

	public static final String 	ADFURIKUN_APPID 				= "YOUR_ADFURIKUN_INTERS_APP_ID";

	public static final String 	INTERSAD_TITLEBAR_TEXT			= "おススメ";
	public static final int 	INTERSAD_DEFAULT_FREQUENCY 		= 1; 		// 表示頻度 1:毎回表示
	public static final int 	INTERSAD_DEFAULT_MAX 			= 3; 		// 最大表示回数 3:3回まで
	public static final String 	INTERSAD_BUTTON_NAME 			= "チェックする"; 	// 終了ボタンの名前
	public static final int 	INTERSAD_CUSTOM_FREQUENCY 		= 1; 		// 表示頻度 1:毎回表示
	public static final int 	INTERSAD_CUSTOM_MAX 			= 0; 		// 最大表示回数 0:無制限
	public static final String 	INTERSAD_CUSTOM_BUTTON_NAME 	= "アプリ終了"; 		// 終了ボタンの名前

	// --------------------------------------------------------------------------------
	// cordova
	// --------------------------------------------------------------------------------
	@Override
	public boolean execute( String action, JSONArray args, CallbackContext callbackContext) throws JSONException
	{
		// Only showIntersAd is acted on; args and callbackContext are not read, and no result is
		// sent back to JavaScript.
		if (action.equals("showIntersAd")) {
			Log.d(TAG, "***** showIntersAd *****");
			// execute runs on the bridge thread; the SDK builds its dialog on the main thread.
			cordova.getActivity().runOnUiThread(() -> showIntersAd(INTERSAD_DEFAULT));
		}

		// Returns true for any action, so Cordova never reports an unknown action from this
		// plugin.
		return true;
	}

	public void init(Activity a)
	{
		activity = a;

		// The frequency of 1 and maximum of 3 are this setting's starting values, and the empty
		// string leaves the icon file name blank.
		AdfurikunIntersAd.addIntersAdSetting(activity, ADFURIKUN_APPID,
			 	INTERSAD_TITLEBAR_TEXT					// タイトルバーに表示するコピー
			,	INTERSAD_DEFAULT_FREQUENCY				// インタースティシャルの表示頻度の初期値
			,	INTERSAD_DEFAULT_MAX					// インタースティシャルの最大表示回数の初期値
			,	INTERSAD_BUTTON_NAME					// 終了ボタンの名前
			,	""										// アイコン画像のファイル名
		);
	}

	public void destroy()
	{
		AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();
	}

	// --------------------------------------------------------------------------------
	// method
	// --------------------------------------------------------------------------------
	private void showIntersAd(int n)
	{
		// Passing this makes the listener methods below the receivers of the ad's close, skip,
		// limit and error events.
		AdfurikunIntersAd.showIntersAd(activity, n, this);
	}

	// --------------------------------------------------------------------------------
	// インタースティシャル広告のリスナー
	// --------------------------------------------------------------------------------
	@Override
	public void onAdfurikunIntersAdClose(int index) {
	}

	@Override
	public void onAdfurikunIntersAdMaxEnd(int index) {
	}

	@Override
	public void onAdfurikunIntersAdSkip(int index) {
	}

	@Override
	public void onAdfurikunIntersAdCustomClose(int index) {
	}

	@Override
	public void onAdfurikunIntersAdError(int adType, int error) {

		// Each listed error code ends in break, so an error is absorbed here without logging or
		// notifying the page.
		switch (error) {
			case AdfurikunIntersAd.ERROR_ADTYPE:
				break;
			case AdfurikunIntersAd.ERROR_APPID:
				break;
			case AdfurikunIntersAd.ERROR_ONLINE:
				break;
			case AdfurikunIntersAd.ERROR_ACCESS:
				break;
			case AdfurikunIntersAd.ERROR_INIT:
				break;
			case AdfurikunIntersAd.ERROR_NOFILL:
				break;
			case AdfurikunIntersAd.ERROR_GETINFO:
				break;
			case AdfurikunIntersAd.ERROR_INCOMPATIBLE:
				break;
			case AdfurikunIntersAd.ERROR_SD:
				break;
			case AdfurikunIntersAd.ERROR_PARAMS:
				break;
		}
	}

}
