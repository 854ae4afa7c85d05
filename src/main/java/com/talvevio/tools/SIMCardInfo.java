/*
 * Reads SIM identifiers from TelephonyManager and maps the IMSI to a carrier id.
 */
package com.talvevio.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机卡信息
 */
public class SIMCardInfo {

	private TelephonyManager telephonyManager;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getIMEI() {
		return telephonyManager.getDeviceId();
	}

	public String getIMSI() {
		return telephonyManager.getSubscriberId();
	}

	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	/**
	 * 运营商：移动 "chinamobile"，联通 "chinaunicom"，电信 "ct"，其他为null
	 */
	public String getProvidersName() {
		// Without a readable IMSI the carrier is unknown.
		String IMSI = getIMSI();
		if (IMSI == null)
			return null;
		// Prefixes are tested in this order: "460011234567890" fails the first three, then matches
		// "46001" and gives "chinaunicom".
		if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007"))
			return "chinamobile";
		if (IMSI.startsWith("46001"))
			return "chinaunicom";
		if (IMSI.startsWith("46003"))
			return "ct";
		return null;
	}
}
