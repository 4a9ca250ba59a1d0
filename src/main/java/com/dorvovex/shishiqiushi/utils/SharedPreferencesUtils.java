/*
 * Reads and writes single values in the private preferences file named config, committing each
 * write synchronously. The methods ending in 2 do the work and the short names at the end forward
 * to them; hasKey treats a key as present only when its string value is non-empty.
 */
package com.dorvovex.shishiqiushi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesUtils {
	/**
	 * Every method opens this one file, so all keys share a single namespace.
	 */
	private static  String prefsName="config";
	public static String getString2(Context context, String name) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// A missing key reads as an empty string.
		return pre.getString(name, "");

	}

	public static void putInt2(Context context, String name, int mValue) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// commit writes synchronously on the calling thread; its success result is ignored.
		pre.edit().putInt(name, mValue).commit();

	}

	public static void putString2(Context context, String name, String mValue) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		pre.edit().putString(name, mValue).commit();

	}
	public static void putBoolean2(Context context, String name,
			boolean mValue) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		pre.edit().putBoolean(name, mValue).commit();

	}
	public static Integer getInt2(Context context, String name) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// A missing key reads as 0, so a stored 0 looks the same as no value.
		return pre.getInt(name, 0);

	}

	public static boolean getBoolean2(Context context, String name,
									  boolean mValue) {

		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		return pre.getBoolean(name, mValue);

	}
	/**
	 * 判断配置文件中是否存在字串对应的属性
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean hasKey(Context context, String key){//判断是否存在，
		// Reads the key as a string, so a key stored by putInt2 or putBoolean2 makes getString
		// throw ClassCastException, and a stored empty string counts as absent.
		if (TextUtils.isEmpty(getString2(context,key))) {
			System.out.println("没有这个属性" + key);
			return false;
		}
		else{
			return true;
		}
	
	}
	public static void remove2(Context context,String name){
		SharedPreferences pre = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		pre.edit().remove(name).commit();
	}

	/** Names that callers use for the members above. */
	public static String getString(Context context, String name) { return getString2(context, name); }
	public static String get(Context context, String name) { return getString2(context, name); }
	public static void putString(Context context, String name, String mValue) { putString2(context, name, mValue); }
	public static Integer getInt(Context context, String name) { return getInt2(context, name); }
	public static boolean contains(Context context, String key) { return hasKey(context, key); }
	public static void remove(Context context, String name) { remove2(context, name); }

}
