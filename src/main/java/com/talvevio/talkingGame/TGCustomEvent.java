/*
 * Reports payment and game events to TalkingDataGA.onEvent, each as an event name plus a
 * string-keyed parameter map. The public static fields hold the event names, and the Alipay
 * methods append "_AliPay" to them, so PayRequest is sent as "PayRequest_AliPay". Every method
 * that takes a Context first calls getMap to collect telephony and network details. It then adds
 * one or two event-specific entries before sending. The name fields are mutable statics, so
 * reassigning one changes the name sent by every later call.
 */
package com.talvevio.talkingGame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

/**
 * TalkingData事件统计工具类
 */
public class TGCustomEvent {
	//事件ID
	public static String PayRequest = "PayRequest";
	public static String onChargeSuccess = "onChargeSuccess";
	public static String onChargeFail = "onChargeFail";
	public static String onCancel = "onCancel";

	public static String PayCode = "PayCode";
	public static String handleMessage = "handleMessage";
	public static String PayInit = "PayInit";
	
	public static String detectCheat = "detectCheat";
	public static String offLine = "offLine";

	/**
	 * Sends at most one key/value pair. A null key sends an empty map, while a non-null key with a
	 * null value still puts that null into the HashMap.
	 */
	public static void CustomEvent1(String item, String k, String v) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (k != null)
			params.put(k, v);
		TalkingDataGA.onEvent(item, params);
	}

	/**
	 * 自定义事件,数量统计.
	 * 
	 * @param item
	 * @param map
	 *            参数MAP.
	 */
	public static void CustomEvent1(String item, Map<String, Object> map) {
		TalkingDataGA.onEvent(item, map);
	}

	/**
	 * 发起请求,所有信息.
	 * key: waresIndex,
	 * value: goodsBuyCount
	 */
	public static void CustomEvent4StartPay_AliPay(Context context, int waresIndex, int goodsBuyCount) {
		Map<String, Object> params = getMap(context);
		// The ware index itself becomes the key, so index 3 with a count of 2 adds "3" -> "2"
		// beside the device entries from getMap.
		params.put(String.valueOf(waresIndex), String.valueOf(goodsBuyCount));
		TalkingDataGA.onEvent(PayRequest + "_AliPay", params);
	}

	public static void CustomEvent4PayDone_AliPay(Context context) {
		Map<String, Object> params = getMap(context);
		TalkingDataGA.onEvent(onChargeSuccess + "_AliPay", params);
	}

	public static void CustomEvent4What_AliPay(Context context, String service, int what) {
		Map<String, Object> params = getMap(context);
		params.put("Result",service);
		params.put("What", String.valueOf(what));
		TalkingDataGA.onEvent(handleMessage + "_AliPay", params);
	}

	public static void CustomEvent4PayFail_AliPay(Context context, String description) {
		Map<String, Object> params = getMap(context);
		// String.valueOf turns a null description into the text "null" instead of storing null.
		params.put("Code", String.valueOf(description));
		TalkingDataGA.onEvent(onChargeFail + "_AliPay", params);
	}

	/**
	 * 发起请求,所有信息.
	 * key: waresIndex,
	 * value: goodsBuyCount
	 */
	public static void CustomEvent4StartPay(Context context, int waresIndex, int goodsBuyCount) {
		Map<String, Object> params = getMap(context);
		params.put(String.valueOf(waresIndex), String.valueOf(goodsBuyCount));
		TalkingDataGA.onEvent(PayRequest, params);
	}

	public static void CustomEvent4PayDone(Context context) {
		Map<String, Object> params = getMap(context);
		TalkingDataGA.onEvent(onChargeSuccess, params);
	}

	public static void CustomEvent4HandleMessage(Context context, int what) {
		Map<String, Object> params = getMap(context);
		// The parameter key is the event name itself, so what = 5 sends event "handleMessage" with
		// the entry "handleMessage" -> "5".
		params.put(handleMessage, String.valueOf(what));
		TalkingDataGA.onEvent(handleMessage, params);
	}

	public static void CustomEvent4PayCode(Context context, int code) {
		Map<String, Object> params = getMap(context);
		params.put(PayCode, String.valueOf(code));
		TalkingDataGA.onEvent(PayCode, params);
	}

	public static void CustomEvent4InitDone(Context context, String info) {
		Map<String, Object> params = getMap(context);
		params.put("Msg", String.valueOf(info));
		TalkingDataGA.onEvent(PayInit, params);
	}

	/**
	 * Builds a fresh map with seven device entries on each call. Any value that could not be read
	 * stays null and is still put, since HashMap accepts null values.
	 */
	private static Map<String, Object> getMap(Context context){
		String netWorkOperator = null;
		String netWorkOperatorName = null;
		String simOperator = null;
		String deviceId = null;
		String androidVer = null;
		String countryIso = null;
		String networkType = null;
		// One try block covers both lookups. An exception in the telephony calls therefore skips
		// the connectivity lookup and leaves every value not yet read as null.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm!=null){
				netWorkOperator = tm.getNetworkOperator();
				netWorkOperatorName = tm.getNetworkOperatorName();
				simOperator = tm.getSimOperator();
				deviceId = tm.getDeviceId();
				androidVer = tm.getDeviceSoftwareVersion();
				countryIso = tm.getSimCountryIso();
			}
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(mConnectivityManager!=null){
				NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
				// With no active network, getActiveNetworkInfo gives null. The resulting exception
				// is caught below, leaving networkType null while the telephony values already
				// read are kept.
				networkType = mNetworkInfo.getTypeName() +" "+ mNetworkInfo.getSubtypeName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			// The device ID is stored under the key "phoneType".
			params.put("phoneType", deviceId);
			params.put("androidVer", androidVer);
			params.put("countryIso", countryIso);
			params.put("netWorkOperator", netWorkOperator);
			params.put("netWorkOperatorName", netWorkOperatorName);
			params.put("simOperator", simOperator);
			params.put("networkType", networkType);
		} catch (Exception e){
			e.printStackTrace();
		}
		return params;
	}
}
