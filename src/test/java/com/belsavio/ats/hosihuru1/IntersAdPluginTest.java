/*
 * Robolectric tests of IntersAdPlugin, driven the way the page drives it. exec sends an action
 * through the plugin manager of MovieIntersAdPlugin.cwb from a separate thread and waits for that
 * thread to finish. It then runs what was queued on the main looper, because the dialog can only
 * be built there. The tests check that showIntersAd shows setting 0 and that its button closes it.
 * They also check that nothing shows once the activity is destroyed.
 */
package com.belsavio.ats.hosihuru1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntersAdPluginTest
{
	// As the page's JS bridge does: execute runs on a thread other than the main thread.
	private static void exec(String action) throws InterruptedException
	{
		Thread bridge = new Thread(() -> MovieIntersAdPlugin.cwb.getPluginManager().exec("IntersAdPlugin", action, "1", "[]"));
		bridge.start();
		bridge.join();
		// Without idle, a dialog posted to the main thread by the bridge call would not exist yet
		// when the test looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showIntersAdShowsSettingZeroUntilClosed() throws InterruptedException
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		exec("other");
		// An unrelated action must create no dialog, so getLatestDialog is still null at this
		// point.
		assertNull(ShadowDialog.getLatestDialog());

		exec("showIntersAd");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("おススメ", shadowOf(dialog).getTitle());
		assertEquals("チェックする", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// AlertDialog dismisses itself after a button click, and idle runs any main-thread work
		// that the close callback posts.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showIntersAdAfterDestroyShowsNothing() throws InterruptedException
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The activity is destroyed before the call, so the dialog check runs against a plugin
		// whose activity is gone.
		controller.pause().stop().destroy();
		exec("showIntersAd");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
