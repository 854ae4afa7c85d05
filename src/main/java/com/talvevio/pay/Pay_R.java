/*
 * Static shared state: the carrier-keyed Vo_App map that PayTrigger_Base reads, and one Gson
 * instance.
 */
package com.talvevio.pay;

import com.google.gson.Gson;
import com.talvevio.pay.vo.Vo_App;

import java.util.HashMap;

/**
 * 计费资源：运营商标识 ("chinamobile", "chinaunicom", "ct") 对应的应用信息
 */
public class Pay_R {

	public static HashMap<String, Vo_App> appInfo = new HashMap<String, Vo_App>();

	public static Gson gSon = new Gson();
}
