/*
 * Static helpers that read the device's Wi-Fi MAC address and format the current local time as
 * text.
 */
package com.talvevio.analysis;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class General {

	/**
	 * 本机MAC地址，取不到时为null
	 */
	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/**
	 * 当前时间，格式同Config.Publicdate
	 */
	public static String getNowStringDate() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe;
		// four-digit years give 19 characters, the shape StartUploadTest checks.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
