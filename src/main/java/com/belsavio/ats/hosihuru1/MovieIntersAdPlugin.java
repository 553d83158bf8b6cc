/*
 * Bridges a video interstitial ad from the SDK to the Cordova page. init stores the activity and
 * web view in static fields. The page then calls setupMovieInter, which creates the ad object,
 * attaches the static listener, and starts and resumes it. It later calls showMovieInter, which
 * plays the ad only once it is prepared. The listener reports progress by running JavaScript that
 * sets window.miap_setup and window.miap_state.
 */
package com.belsavio.ats.hosihuru1;

import android.app.Activity;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieInter;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieInterListener;
import jp.tjkapp.adfurikunsdk.moviereward.MovieInterData;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class MovieIntersAdPlugin extends CordovaPlugin
{
	public static String 		TAG 									= "adfurikun";

	public static Activity 		activity 								= null;
	/**
	 * The listener callbacks call loadUrl on this without a null check, so init must run before
	 * the ad can report anything.
	 */
	public static CordovaWebView cwb 									= null;

	private static final String ADFURIKUN_APPID 						= "YOUR_ADFURIKUN_MOVIE_INTER_APP_ID";
	/**
	 * SimpleDateFormat is not thread-safe; it is only used inside the synchronized addLog.
	 */
	private static final SimpleDateFormat mLogDateFormat 				= new SimpleDateFormat("HH:mm:ss", Locale.JAPAN);

	/**
	 * Stays null until setupMovieInter and again after destroy; lifecycle methods skip it then.
	 */
	public static 	AdfurikunMovieInter 					mInter 		= null;

	// --------------------------------------------------------------------------------
	// cordova
	// --------------------------------------------------------------------------------
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
	{
		if (action.equals("setupMovieInter")) {
			Log.d(TAG, "***** setupMovieInter *****");
			// The activity's onStart and onResume already ran while mInter was null, so the new
			// object is started and resumed here, on the main thread rather than the bridge thread.
			cordova.getActivity().runOnUiThread(() -> {
				setupMovieInter();
				start();
				resume();
			});
		} else if (action.equals("showMovieInter")) {
			Log.d(TAG, "***** showMovieInter *****");
			cordova.getActivity().runOnUiThread(this::showMovieInter);
		}

		// Returns true for any action, and no result is sent through callbackContext.
		return true;
	}

	// -------------------------------------------------------------------------------
	// method
	// --------------------------------------------------------------------------------
	public void init(Activity a, CordovaWebView w)
	{
		activity = a;
		cwb = w;
	}

	public void setupMovieInter() {

		// A setup after a reload releases the object of the previous one.
		destroy();

		// AdfurikunMovieInter オブジェクトを生成します。
		mInter = new AdfurikunMovieInter(ADFURIKUN_APPID, activity);

		// アドフリくんから通知を受け取るためのリスナーを設定します。
		mInter.setAdfurikunMovieInterListener(mListener);

		addLog("動画インタースティシャル広告の準備を開始します。");
	}

	/**
	 * If the ad is not prepared yet, the request is only logged, not queued, so the page must ask
	 * again; window.miap_setup becoming 1 signals readiness.
	 */
	private void showMovieInter() {

		// 動画インタースティシャル再生準備が完了していた場合、広告再生を行う
		if (mInter != null && mInter.isPrepared()) { mInter.play();
		} else { addLog("動画インタースティシャル広告の準備中です。"); }
	}

	public void start() { if (mInter != null) {mInter.onStart();} }

	public void resume() {
		if (mInter != null)
		{
			mInter.onResume();
		}
	}

	public void pause() { if (mInter != null) {mInter.onPause();} }

	public void stop() { if (mInter != null) {mInter.onStop();} }

	/**
	 * Nulling mInter makes a repeated destroy a no-op, which lets setupMovieInter call it
	 * unconditionally.
	 */
	public void destroy() { if (mInter != null) {mInter.onDestroy(); mInter = null;} }

	// --------------------------------------------------------------------------------
	// 動画インタースティシャル広告のリスナー
	// --------------------------------------------------------------------------------
	public static AdfurikunMovieInterListener mListener = new AdfurikunMovieInterListener() {

		// 以下のコールバックは動画インタースティシャル広告の準備がすべて完了したら呼ばれます。
		@Override
		public void onPrepareSuccess() {
			addLog("動画インタースティシャル広告の準備が完了しました。");
			// Marks the page as ready to show; nothing here resets it to 0, even after playback or
			// a new setup.
			cwb.loadUrl("javascript:window.miap_setup=1;");
		}

		@Override
		public void onStartPlaying(MovieInterData movieData) {
			addLog("動画インタースティシャル広告の再生を開始しました。(" + movieData.adnetworkKey + ":" + movieData.adnetworkName + ")");
			// Playback start resets the state to 0, the only value the later callbacks overwrite.
			cwb.loadUrl("javascript:window.miap_state=0;");
		}

		@Override
		public void onFinishedPlaying(MovieInterData movieData) {
			addLog("動画インタースティシャル広告の再生が完了しました。(" + movieData.adnetworkKey + ":" + movieData.adnetworkName + ")");
			// Example: finish then close gives 0, then 1, and close leaves 1 because its guard
			// sees 1; failure then close gives 0, 2, 2. The first outcome after a start therefore
			// wins.
			cwb.loadUrl("javascript:if(window.miap_state==0){window.miap_state=1;}");
		}

		@Override
		public void onFailedPlaying(MovieInterData movieData) {
			addLog("動画インタースティシャル広告の再生が中断しました。(" + movieData.adnetworkKey + ":" + movieData.adnetworkName + ")");
			cwb.loadUrl("javascript:if(window.miap_state==0){window.miap_state=2;}");
		}

		@Override
		public void onAdClose(MovieInterData movieData) {
			addLog("動画インタースティシャル広告を閉じました。(" + movieData.adnetworkKey + ":" + movieData.adnetworkName + ")");
			cwb.loadUrl("javascript:if(window.miap_state==0){window.miap_state=2;}");
		}
	};

	public static synchronized void addLog(String str) {
		// A message equal to this cancellation text also sets window.miap, a variable separate
		// from miap_state, to 4 on the page.
		if ("動画インタースティシャル広告の再生をキャンセルしました。".equals(str)) {
			cwb.loadUrl("javascript:window.miap=4;");
		}
		// Each line is prefixed with the time of day as HH:mm:ss followed by a spaced colon.
		str = mLogDateFormat.format(new Date()) + " : " + str;
		Log.d(TAG, str);

	}
}
