// Stand-in for the Adfurikun ad SDK's data on a played ad.
package jp.tjkapp.adfurikunsdk.moviereward;

public class MovieInterData
{
	public String adnetworkKey;
	public String adnetworkName;
}
