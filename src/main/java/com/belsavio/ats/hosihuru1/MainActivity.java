/*
 * Hosts the Cordova page and owns one instance of each ad plugin. Both plugins are initialised
 * after the page starts loading, and the activity lifecycle is forwarded to the movie
 * interstitial, wrapped in the matching super calls.
 */
package com.belsavio.ats.hosihuru1;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	private IntersAdPlugin iap;
	private MovieIntersAdPlugin miap;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		iap = new IntersAdPlugin();
		miap = new MovieIntersAdPlugin();

        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);

        iap.init(this);
        miap.init(this, this.appView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		miap.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		miap.resume();
	}

	@Override
	protected void onPause() {
		miap.pause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		miap.stop();
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		// The movie ad is released before the activity is torn down, and the classic interstitials
		// only after it.
		miap.destroy();

		super.onDestroy();

		iap.destroy();
	}
}
