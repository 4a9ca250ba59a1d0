/*
 * Public static entry points that forward to the SybeNoLogic singleton. Launch and exit are
 * tracked only for non-null Activity contexts, because launch tracking reads the Activity's
 * intent; action codes 0 and 2 select them in track.
 */
package cn.sybeno.trackingcode.android;

import android.app.Activity;
import android.content.Context;

public class SybeNoTrackingCode {
	/**
	 * 向核心发送自定义数据
	 */
	public static void setCustomData(String data) {
		SybeNoLogic.getInstance().setCustomData(data);
	}

	/**
	 * 跟踪用户第一次进入app，第一次进入Activity
	 */
	public static void onAppLaunch(Context context) {
		if(context != null && context instanceof Activity){
			SybeNoLogic.getInstance().track(context, 0, null, null,
					null, null, null);
		}
	}

	public static void onAppExit(Context context) {
		if(context != null && context instanceof Activity){
			SybeNoLogic.getInstance().track(context, 2, null, null,
					null, null, null);
		}
	}

	/**
	 * 设置是否运行LogCat为true，则程序运行过程中的提示为log输出。
	 */
	public static void setDebugMode(boolean enable) {
		SybeNoLogic.getInstance().setDebugMode(enable);
	}
}
