/*
 * Launches MainActivity and checks that both plugins hold that activity. It also checks that the
 * plugin WebView is in the activity's layout and has loaded the start page.
 */
package com.belsavio.ats.hosihuru1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void launchLoadsStartPageAndInitsPlugins()
	{
		// mInter is static and outlives a test's activity, so it is cleared to make the launch
		// start from null.
		MovieIntersAdPlugin.mInter = null;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		assertSame(controller.get(), IntersAdPlugin.activity);
		assertSame(controller.get(), MovieIntersAdPlugin.activity);
		WebView view = (WebView) MovieIntersAdPlugin.cwb.getView();
		// Finding the same object by its id shows that the view is attached to the activity's
		// layout.
		assertSame(view, controller.get().findViewById(view.getId()));
		assertEquals("https://localhost/index.html", shadowOf(view).getLastLoadedUrl());

		controller.pause().stop().destroy();
	}
}
