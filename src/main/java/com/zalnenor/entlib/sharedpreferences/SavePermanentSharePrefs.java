/*
 * Typed helpers that read, write and remove values in the preferences object returned by EntLib's
 * getPreferencesSave. The singleton keeps no fields of its own, and each call fetches that
 * preferences object again, so it always uses whatever EntLib returns at that moment. Reads fall
 * back to the caller's default, or to an empty string or zero when no default is given.
 */
package com.zalnenor.entlib.sharedpreferences;

import android.content.SharedPreferences;

import com.zalnenor.entlib.app.EntLib;

/**
 * 永久保持数据的共享偏好装置
 */
public class SavePermanentSharePrefs {
	/**
	 * 指南版本
	 */
	public static final String PREFS_KEY_GUIDE_VERSION = "pref_key_guide_version";


	private static SavePermanentSharePrefs instance = null;

	/**
	 * 私有构造器
	 */
	private SavePermanentSharePrefs() {
	}

	/**
	 * 单例模式，创建共享偏好设置
	 *
	 * @return instance
	 */
	public static SavePermanentSharePrefs getInstance() {
		// The instance is created on the first request, and later calls return the same object.
		if (null == instance)
			instance = new SavePermanentSharePrefs();
		return instance;
	}

	public String getDataString(String key) {
		return EntLib.getInstance().getPreferencesSave().getString(key, "");
	}

	public String getDataString(String key, String defaltStr) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		return settings.getString(key, defaltStr);
	}

	public int getDataInt(String key) {
		// A key that was never stored reads as 0, just like a stored 0, so only the overload that
		// takes a default can tell the two apart.
		return EntLib.getInstance().getPreferencesSave().getInt(key, 0);
	}

	public int getDataInt(String key, int defaltInt) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		return settings.getInt(key, defaltInt);
	}

	public boolean getDataBoolean(String key, boolean defaltBol) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		return settings.getBoolean(key, defaltBol);
	}

	public long getDataLong(String key) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		return settings.getLong(key, 0);
	}

	public void setData(String key, String value) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously, and its success flag is discarded here, so a failed write
		// is not reported to the caller.
		editor.commit();
	}

	public void setData(String key, int value) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void setData(String key, boolean value) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void setData(String key, long value) {
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void removeData(String key){
		SharedPreferences settings = EntLib.getInstance().getPreferencesSave();
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		// Unlike the setters, removal uses apply, which queues the write and returns at once.
		editor.apply();
	}
}
