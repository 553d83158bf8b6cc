// Stand-in for the Adfurikun ad SDK's movie interstitial: an ad is ready at each onResume, and play
// reports start, finish and close at once.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;

public class AdfurikunMovieInter
{
	private final Activity 				activity;
	private AdfurikunMovieInterListener listener;
	private boolean 					prepared;

	public AdfurikunMovieInter(String appId, Activity activity)
	{
		this.activity = activity;
	}

	public void setAdfurikunMovieInterListener(AdfurikunMovieInterListener listener)
	{
		this.listener = listener;
	}

	public boolean isPrepared()
	{
		return prepared;
	}

	public void play()
	{
		if (!prepared) { return; }
		prepared = false;
		final AdfurikunMovieInterListener l = listener;
		final MovieInterData data = new MovieInterData();
		data.adnetworkKey = "stand-in";
		data.adnetworkName = "Adfurikun stand-in";
		activity.runOnUiThread(() -> {
			l.onStartPlaying(data);
			l.onFinishedPlaying(data);
			l.onAdClose(data);
		});
	}

	public void onResume()
	{
		if (prepared || listener == null) { return; }
		prepared = true;
		activity.runOnUiThread(listener::onPrepareSuccess);
	}

	public void onDestroy()
	{
		prepared = false;
		listener = null;
	}

	public void onStart() {}

	public void onPause() {}

	public void onStop() {}
}
