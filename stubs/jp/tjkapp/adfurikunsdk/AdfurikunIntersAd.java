// Stand-in for the Adfurikun ad SDK, which no registry serves: only the members this app calls.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

public class AdfurikunIntersAd
{
	public static final int 	ERROR_ADTYPE 			= 1;
	public static final int 	ERROR_APPID 			= 2;
	public static final int 	ERROR_ONLINE 			= 3;
	public static final int 	ERROR_ACCESS 			= 4;
	public static final int 	ERROR_INIT 				= 5;
	public static final int 	ERROR_NOFILL 			= 6;
	public static final int 	ERROR_GETINFO 			= 7;
	public static final int 	ERROR_INCOMPATIBLE 		= 8;
	public static final int 	ERROR_SD 				= 9;
	public static final int 	ERROR_PARAMS 			= 10;

	// Title bar text and button name of each setting; the index is its place.
	private static final ArrayList<String[]> settings 	= new ArrayList<>();

	public static void addIntersAdSetting(Activity activity, String appId, String titleBarText, int frequency, int max, String buttonName, String iconFile)
	{
		settings.add(new String[] { titleBarText, buttonName });
	}

	public static void showIntersAd(final Activity activity, final int index, final OnAdfurikunIntersAdFinishListener listener)
	{
		// Like the SDK, builds its dialog on the calling thread, which must be the main thread.
		if (index < 0 || index >= settings.size()) {
			listener.onAdfurikunIntersAdError(index, ERROR_PARAMS);
			return;
		}
		String[] setting = settings.get(index);
		new AlertDialog.Builder(activity).setTitle(setting[0])
			.setPositiveButton(setting[1], (dialog, which) -> listener.onAdfurikunIntersAdClose(index)).show();
	}

	public static void adfurikunIntersAdFinalizeAll()
	{
		settings.clear();
	}
}
