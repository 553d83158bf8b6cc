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
	private static void exec(String action)
	{
		MovieIntersAdPlugin.cwb.getPluginManager().exec("IntersAdPlugin", action, "1", "[]");
	}

	@Test
	public void showIntersAdShowsSettingZeroUntilClosed()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		exec("other");
		assertNull(ShadowDialog.getLatestDialog());

		exec("showIntersAd");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("おススメ", shadowOf(dialog).getTitle());
		assertEquals("チェックする", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showIntersAdAfterDestroyShowsNothing()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause().stop().destroy();
		exec("showIntersAd");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
