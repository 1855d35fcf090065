/*
 * Singleton holding the app's config group name and the current theme download URL. installTheme
 * parses theme metadata through ThemeHelper and compares its version with the version stored in
 * SharePreferenceHelper. It then either initializes the bundled theme or stores the URL and starts
 * a network install. Both paths go through one lazily created MyThemeManager, whose url() reads
 * themeUrl. getEnvValue separately picks a value from an IEnvEnum according to a stored
 * environment flag.
 */
package com.milavan.commonsharelibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.milavan.commonsharelibrary.etc.IEnvEnum;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.utils.theme.ThemeManager;

import java.util.HashMap;

import unnamed.ThemeHelper;

public class ConfigUtil {

	private String groupName = "";
	private String themeUrl = "";
	private static final ConfigUtil service = new ConfigUtil();

	private ThemeManager themeManager;

	private ConfigUtil() {
		groupName = "android_milavan_app";
	}

	public static ConfigUtil getInstance() {
		return service;
	}

	public String getConfig(String key, String defValue) {
		return "";
	}

	public void installTheme(Context context) {
		String json = "{\"version\":\"1\",\"url\":\"http://download.example/freedom/28200/compress/theme.zip\",\"startTime\":\"2015-10-28 00:00:00\",\"endTime\":\"2015-11-20 23:59:59\"}";
		String themeInfo = ThemeHelper.getHomeTheme(json);
		Log.e("ThemeInfo","ThemeInfoInstall"+themeInfo);
		if (!TextUtils.isEmpty(themeInfo)) {
			HashMap<String, String> themeInfoHash = JSON.parseObject(themeInfo, HashMap.class);
			// A missing or empty "version" counts as 0; a non-numeric value throws
			// NumberFormatException out of this method.
			int themeVersion = TextUtils.isEmpty(themeInfoHash.get("version")) ? 0 : Integer.parseInt(themeInfoHash
					.get("version"));

			SharePreferenceHelper shareObj = SharePreferenceHelper.getInstance(context);
			int nowThemeVersion = shareObj.getThemeVersion();
			// Example: stored 0 and incoming 1 installs the local theme; stored 0 and incoming 2,
			// or stored 1 and incoming 2, downloads; an equal or older version does nothing.
			if (nowThemeVersion < 1 && themeVersion == 1) {
				installLocalTheme(context);
			} else if (themeVersion > nowThemeVersion) {
				// themeUrl must be set before installNetworkTheme, because MyThemeManager.url()
				// reads it at call time.
				themeUrl = themeInfoHash.get("url");
				installNetworkTheme(context);
			}
		}

	}

	public class MyThemeManager extends ThemeManager {
		public MyThemeManager(Context context) {
			super(context);
		}

		@Override
		public String url() {
			// Yields "" while no URL has been stored.
			return new StringBuilder(TextUtils.isEmpty(themeUrl) ? "" : themeUrl).toString();
		}
	}

	public void installNetworkTheme(Context context) {
		// Passes 300000, which is five minutes in milliseconds.
		themeManager(context).start(60 * 1000 * 5L);
	}

	public void installLocalTheme(Context context) {
		themeManager(context).initLocalTheme();
	}

	/**
	 * Created once, keeping the Context of the first call; later contexts are ignored.
	 */
	public ThemeManager themeManager(Context context) {
		if (themeManager == null)
			themeManager = new MyThemeManager(context);
		return themeManager;
	}
	public static String getEnvValue(IEnvEnum envEnum, String defaultValue, Context context) {
		String envFlag = "test";
		try {
			// If reading the flag fails, envFlag stays "test".
			envFlag = SharePreferenceHelper.getInstance(context).getSharedPreferences()
					.getString("env_flag", "test");
		} catch (Exception e) {

		}
		String realValue = null;
		if (envEnum != null) {
			// "online" maps to prodValue, "test" to testValue and "pre" to devValue; any other
			// flag, or an empty chosen value, falls back to defaultValue.
			if ("online".equalsIgnoreCase(envFlag)) {
				realValue = envEnum.prodValue();
			} else if ("test".equalsIgnoreCase(envFlag)) {
				realValue = envEnum.testValue();
			} else if ("pre".equalsIgnoreCase(envFlag)) {
				realValue = envEnum.devValue();
			}
		}
		return TextUtils.isEmpty(realValue) ? defaultValue : realValue;
	}

}
