// Stand-in for the Adfurikun ad SDK's movie interstitial listener.
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieInterListener
{
	void onPrepareSuccess();
	void onStartPlaying(MovieInterData movieData);
	void onFinishedPlaying(MovieInterData movieData);
	void onFailedPlaying(MovieInterData movieData);
	void onAdClose(MovieInterData movieData);
}
