/*
 * Converts dp and sp values to pixels from the display metrics, reads screen density and width,
 * and buckets the screen width into a coarse scale factor.
 */
package com.dorvovex.shishiqiushi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class PhoneMsgUtils
{
	/**
	 * Adds 0.5 for rounding but returns the float, so callers must truncate to int to get the
	 * rounded value; e.g. 10 dp at density 1.5 is 15.5, truncated to 15.
	 */
	static public float dipToPixels(Resources resources, float dips)
	{
		// Convert DIP to pixel dimensions
		return (dips * resources.getDisplayMetrics().density) + 0.5f;	
	}	
	
	static public float spToPixels(Resources resources, float scaledPixels)
	{
		// scaledDensity also includes the user's font-size setting.
		return scaledPixels * resources.getDisplayMetrics().scaledDensity;
	}
	//=====获取设备密度的纬度
	static public float getDensity(Activity activity){
		return activity.getResources().getDisplayMetrics().density;
	}
	//=====判断分辨率比例
	public static int getPhoneScale(Activity activity){
		DisplayMetrics metrics =   new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float width = metrics.widthPixels;
		int height = metrics.heightPixels;
 		float density = activity.getResources().getDisplayMetrics().density;
 		LogUtils.logInfo("KKK  WIDTH====="+width+" HEIGHT"+"  "+height+"  density  "+density);
		int scalePhone = 2;
		if(width>1050 && width<1200){
			scalePhone = 3;
		}
		if(width >700 && width<750){
			scalePhone = 2;
		}
		if(width>1200){
			scalePhone = 4;
		}
		LogUtils.logError("LOG  scalePhone====="+scalePhone);
		return scalePhone;
	}
	/**
	 * dp转px
	 */
	public static int dpToPixels(Context context, int dipValue)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		// E.g. 3 dp at density 1.5 is 4.5, which Math.round turns into 5.
		return Math.round(scale * dipValue);
	}
	/** Names that callers use for dpToPixels. */
	public static int dip2px(Context context, int dipValue) { return dpToPixels(context, dipValue); }
	public static int dp2px(Context context, int dipValue) { return dpToPixels(context, dipValue); }

	/** Width of the screen in pixels. */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
}
