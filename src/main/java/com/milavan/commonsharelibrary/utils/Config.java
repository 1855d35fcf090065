/*
 * Reads the env_flag preference to tell which environment is active, and reads TTID_KEY for the
 * app TTID.
 */
package com.milavan.commonsharelibrary.utils;

import android.app.Application;

import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

public class Config {

	/**
	 * 当前是 daily
     */
	public static boolean isDaily(Application application) {
		// The default is "test", so with no stored flag isDaily returns true while isDevelop and
		// isRelease return false. The comparison ignores case.
		String envFlag = SharePreferenceHelper.getInstance(application).getSharedPreferences().getString("env_flag", "test");
		if (envFlag.equalsIgnoreCase("test")) {
			return true;
		}
		 return false;
	}

	/**
	 * 当前是 pre
	 */
	public static boolean isDevelop(Application application) {
		String envFlag = SharePreferenceHelper.getInstance(application).getSharedPreferences().getString("env_flag", "");
		if (envFlag.equalsIgnoreCase("pre")) {
			return true;
		}
		return false;
	}

	/**
	 * 当前是 online
     */
	public static boolean isRelease(Application application) {
		String envFlag = SharePreferenceHelper.getInstance(application).getSharedPreferences().getString("env_flag", "");
		if (envFlag.equalsIgnoreCase("online")) {
			return true;
		}
		return false;
	}

	/**
	 * 从 preference 中读取 app 的 TTID
	 */
	public static String getTTID(Application application) {
		// This initial value is returned only if reading preferences throws. A missing key returns
		// the getString default instead.
		String  ttid = "milavan_android_default_ttid";
		try {
			ttid = SharePreferenceHelper.getInstance(application).getSharedPreferences().getString("TTID_KEY", "");
		}catch (Exception e){

		}
		return ttid;
	}
}
