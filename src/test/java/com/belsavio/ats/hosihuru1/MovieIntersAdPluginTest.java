/*
 * Robolectric tests of MovieIntersAdPlugin that launch MainActivity before each test. Each test
 * calls actions from a separate thread, as the page does, and reads two results: the last
 * javascript: line loaded into the plugin WebView, which sets window.miap values, and the log
 * entries tagged "adfurikun". The ad object in use posts its prepare and play callbacks to the
 * main looper, so every call is followed by idle before anything is checked.
 */
package com.belsavio.ats.hosihuru1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.List;

import jp.tjkapp.adfurikunsdk.moviereward.MovieInterData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MovieIntersAdPluginTest
{
	private ActivityController<MainActivity> controller;

	@Before
	public void launch()
	{
		// Cleared before each launch because the static field would otherwise carry an earlier
		// test's value into this one.
		MovieIntersAdPlugin.mInter = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	// As the page's JS bridge does: execute runs on a thread other than the main thread.
	private static void exec(String action) throws InterruptedException
	{
		Thread bridge = new Thread(() -> MovieIntersAdPlugin.cwb.getPluginManager().exec("MovieIntersAdPlugin", action, "1", "[]"));
		bridge.start();
		bridge.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastUrl()
	{
		return shadowOf((WebView) MovieIntersAdPlugin.cwb.getView()).getLastLoadedUrl();
	}

	private static String log(int fromEnd)
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("adfurikun");
		// fromEnd counts back from the newest entry. With three entries, 0 gives index 2 and 2
		// gives index 0. Asking past the oldest entry throws.
		return logs.get(logs.size() - 1 - fromEnd).msg;
	}

	@Test
	public void setupMovieInterPreparesAd() throws InterruptedException
	{
		exec("setupMovieInter");
		// After setup, the last line loaded into the page sets window.miap_setup to 1.
		assertEquals("javascript:window.miap_setup=1;", lastUrl());
	}

	@Test
	public void showMovieInterPlaysPreparedAd() throws InterruptedException
	{
		exec("setupMovieInter");
		exec("showMovieInter");
		// play posts one task that calls onStartPlaying, then onFinishedPlaying, then onAdClose.
		// The three newest log entries therefore come in that order, each ending with the
		// adnetworkKey and adnetworkName of the played MovieInterData.
		assertTrue(log(2).endsWith("再生を開始しました。(stand-in:Adfurikun stand-in)"));
		assertTrue(log(1).endsWith("再生が完了しました。(stand-in:Adfurikun stand-in)"));
		assertTrue(log(0).endsWith("広告を閉じました。(stand-in:Adfurikun stand-in)"));
		// After close, the last loaded line sets miap_state to 2 only if the page still holds 0.
		// The finished line has already set it to 1, so the page keeps 1.
		assertEquals("javascript:if(window.miap_state==0){window.miap_state=2;}", lastUrl());
	}

	@Test
	public void showMovieInterBeforeSetupOnlyLogs() throws InterruptedException
	{
		exec("showMovieInter");
		assertTrue(log(0).endsWith(" : 動画インタースティシャル広告の準備中です。"));
		// Nothing is prepared before setup, so show only logs, and the last URL is still the start
		// page loaded at launch.
		assertEquals("https://localhost/index.html", lastUrl());
	}

	@Test
	public void listenerSendsStateAndCancelLines()
	{
		MovieInterData data = new MovieInterData();
		MovieIntersAdPlugin.mListener.onStartPlaying(data);
		assertEquals("javascript:window.miap_state=0;", lastUrl());
		MovieIntersAdPlugin.mListener.onFinishedPlaying(data);
		assertEquals("javascript:if(window.miap_state==0){window.miap_state=1;}", lastUrl());
		MovieIntersAdPlugin.mListener.onFailedPlaying(data);
		assertEquals("javascript:if(window.miap_state==0){window.miap_state=2;}", lastUrl());
		MovieIntersAdPlugin.addLog("動画インタースティシャル広告の再生をキャンセルしました。");
		// addLog with the cancel message also sends a line to the page, setting window.miap to 4.
		assertEquals("javascript:window.miap=4;", lastUrl());
	}

	@Test
	public void lifecycleReachesAdUntilDestroyed() throws InterruptedException
	{
		exec("setupMovieInter");
		exec("showMovieInter");
		// play cleared the ready flag. This resume makes the ad ready again and posts
		// onPrepareSuccess, and after idle the setup line is the last one loaded.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:window.miap_setup=1;", lastUrl());

		// Destroy clears the ad's ready flag and listener. A later show therefore finds nothing
		// prepared and only logs the preparing message.
		controller.pause().stop().destroy();
		exec("showMovieInter");
		assertTrue(log(0).endsWith("準備中です。"));
	}
}
