/*
 * Reads and writes strings in one private preferences file named "sp"; a missing key reads as "",
 * and apply() updates memory at once but writes to disk in the background.
 */
package com.dralato.release.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("sp", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		return sp(context).getString(key, "");
	}

	public static void saveString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).apply();
	}
}
