/*
 * Holds process-wide static game and device details that the rest of the SDK reads: package name
 * as game ID, channel, version name, carrier name, IMEI, IMSI and device model. init fills them
 * from a Context. Until it runs they keep their initial values, and the phone fields stay null.
 * Each SIMCardInfo helper builds a fresh SIMCardInfo over the same Context and returns one value
 * from it.
 */
package com.talvevio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talvevio.tools.SIMCardInfo;

/**
 * 
 * 游戏的相关信息
 * 
 * 
 * **/
public class Config {

	public static String gameId = "";//游戏ID
	public static String channel = "";//游戏渠道
	public static String public_os = "android";
	public static String appVer = "1.15";//游戏版本

	public static String playerID = null;// 用户SN
	public static String playerName = null;// 用户真实名字
	public static String tel = null;
	public static String Operator = null;// 运营商渠道
	public static String IMEI = null;// 手机IMEI
	public static String IMSI = null;// 手机IMSI

	public static String phoneType = null;//手机型号
	public static String yzn = null;

	public static String Publicdate = "2013-09-30 01:01:01";

	public static int Action_1 = 1;
	public static int Action_2 = 2;
	public static int Action_3 = 3;
	public static int Action_6 = 6;
	public static int Action_7 = 7;

	/**
	 * 初始化，可以获取到IMEI IMSI等关键信息
	 * 
	 * @param channel2
	 * @param activity
	 * @throws Exception
	 */
	public static void init(String channel2, Context activity) throws Exception {
		// The package name becomes the game ID, replacing the empty default.
		gameId = activity.getPackageName();
		channel = channel2;
		// Overwrites the lowercase default, so readers see different text before and after init.
		public_os = "Android";
		// If the package lookup throws, the fields above are already changed while the ones below
		// keep their old values.
		appVer = getVersionName(activity);
		Operator = getOperator(activity);
		IMEI = getIMEI(activity);
		IMSI = getIMSI(activity);
		phoneType = Build.MODEL;

	}

	/**
	 * 获取用户IMEI
	 * 
	 * @return 用户IMEI
	 */
	private static String getIMEI(Context activity) {

		SIMCardInfo siminfo = new SIMCardInfo(activity);
		return siminfo.getIMEI();

	}

	/**
	 * 获取用户IMSI
	 * 
	 * @return 用户IMSI
	 */
	private static String getIMSI(Context activity) {

		SIMCardInfo siminfo = new SIMCardInfo(activity);
		return siminfo.getIMSI();

	}

	/**
	 * 获取运营商信息
	 * 
	 * @return 运营商信息
	 */
	private static String getOperator(Context activity) {

		SIMCardInfo siminfo = new SIMCardInfo(activity);
		return siminfo.getProvidersName();

	}

	/**
	 * [获取应用程序版本名称信息]
	 * 
	 * @param context
	 * @return 当前应用的版本名称
	 * @throws Exception
	 */
	private static String getVersionName(Context context) throws Exception {
		PackageManager packageManager = context.getPackageManager();
		// Flags 0 asks only for basic package data, which is enough for versionName.
		PackageInfo packInfo = packageManager.getPackageInfo(
				context.getPackageName(), 0);
		String version = packInfo.versionName;
		return version;
	}
}
