// Stand-in for the Adfurikun ad SDK's movie interstitial: an ad is ready at each onResume, and play
// reports start, finish and close at once, posted to the thread that creates it, which must be the
// main thread.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Handler;

public class AdfurikunMovieInter
{
	private final Handler 				handler 	= new Handler();
	private AdfurikunMovieInterListener listener;
	private boolean 					prepared;

	public AdfurikunMovieInter(String appId, Activity activity)
	{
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
		handler.post(() -> {
			l.onStartPlaying(data);
			l.onFinishedPlaying(data);
			l.onAdClose(data);
		});
	}

	public void onResume()
	{
		if (prepared || listener == null) { return; }
		prepared = true;
		handler.post(listener::onPrepareSuccess);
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
