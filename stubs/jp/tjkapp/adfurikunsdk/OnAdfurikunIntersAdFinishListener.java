// Stand-in for the Adfurikun ad SDK's interstitial listener.
package jp.tjkapp.adfurikunsdk;

public interface OnAdfurikunIntersAdFinishListener
{
	void onAdfurikunIntersAdClose(int index);
	void onAdfurikunIntersAdMaxEnd(int index);
	void onAdfurikunIntersAdSkip(int index);
	void onAdfurikunIntersAdCustomClose(int index);
	void onAdfurikunIntersAdError(int adType, int error);
}
