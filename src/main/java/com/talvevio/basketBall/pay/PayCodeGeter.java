/*
 * Builds the billing catalogue for three carriers and maps pay codes back to ware keys for one of
 * them. Each getter makes a new Vo_App and fills its wares map under keys 1 to 7. Every carrier
 * uses the same item names and the same other constructor values at each key, and only the pay
 * code string differs. A key therefore means the same item whichever carrier is used. waresidToKey
 * reverses only the MM codes.
 */
package com.talvevio.basketBall.pay;

import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;

public class PayCodeGeter {
	
	/**
	 * <br>功能简述:得到移动计费信息
	 */
	public static Vo_App getMMAppInfo(){
		// A fresh instance is built on every call, so changes a caller makes to the returned wares
		// map are not seen by later calls.
		Vo_App app = new Vo_App("", "", "","PayType_PhonePay_MM","PayType_PhonePay_MM", "basketBall", "");
		app.getWaresData().put(1, new Vo_Ware(1, "30000834562005", "时间道具和篮球数量道具", "6", "1", "","时间道具和篮球数量道具"));
		app.getWaresData().put(2, new Vo_Ware(2, "30000834562003", "时间道具", "6", "1", "", "时间道具"));
		app.getWaresData().put(3, new Vo_Ware(3, "30000834562004", "篮球数道具", "6", "1", "", "篮球数道具"));
		app.getWaresData().put(4, new Vo_Ware(4, "30000834562001", "牛流川", "6", "1", "", "牛流川"));
		app.getWaresData().put(5, new Vo_Ware(5, "30000834562002", "痴木青子", "6", "1", "", "痴木青子"));
		app.getWaresData().put(6, new Vo_Ware(6, "30000834562006", "Super快投", "6", "1", "", "Super快投"));
		// Key 7 differs from keys 1 to 6 in its fourth constructor argument ("2" rather than "6").
		// Its entries in the other two catalogues must keep the same value.
		app.getWaresData().put(7, new Vo_Ware(7, "30000834562007", "一次抽奖机会", "2", "1", "", "一次抽奖机会"));
		return app;
	}
	
	/**
	 * <br>功能简述:根据支付code返回商品索引
	 * @param waresid
	 * @return 商品索引，未知code返回0
	 */
	public static int waresidToKey(String waresid){
		// Because equals is called on waresid, a null argument throws NullPointerException.
		// Example: "30000834562003" returns 2, the key getMMAppInfo stores that code under. Any
		// other string, including Unicom or Telecom codes, returns 0, and no ware uses key 0.
		if(waresid.equals("30000834562005"))
			 return 1;
		if(waresid.equals("30000834562003"))
			return 2;
		else if(waresid.equals("30000834562004"))
			return 3;
		else if(waresid.equals("30000834562001"))
			return 4;
		else if(waresid.equals("30000834562002"))
			return 5;
		else if(waresid.equals("30000834562006"))
			return 6;
		else if(waresid.equals("30000834562007"))
			return 7;
		else
			return 0;
	}

	/**
	 * <br>功能简述:得到联通计费信息
	 */
	public static Vo_App getUNAppInfo(){
		// Uses the same keys and items as the MM catalogue, but waresidToKey does not recognise
		// these codes.
		Vo_App app = new Vo_App("", "", "", "PayType_PhonePay_UN", "PayType_PhonePay_UN", "basketBall", "");
		app.getWaresData().put(1, new Vo_Ware(1, "140702043429", "时间道具和篮球数量道具", "6", "1", "","时间道具和篮球数量道具"));
		app.getWaresData().put(2, new Vo_Ware(2, "140702043427", "时间道具", "6", "1", "", "时间道具"));
		app.getWaresData().put(3, new Vo_Ware(3, "140702043428", "篮球数道具", "6", "1", "", "篮球数道具"));
		app.getWaresData().put(4, new Vo_Ware(4, "140702043425", "牛流川", "6", "1", "", "牛流川"));
		app.getWaresData().put(5, new Vo_Ware(5, "140702043426", "痴木青子", "6", "1", "", "痴木青子"));
		app.getWaresData().put(6, new Vo_Ware(6, "140702043430", "Super快投", "6", "1", "", "Super快投"));
		app.getWaresData().put(7, new Vo_Ware(7, "140702043431", "一次抽奖机会", "2", "1", "", "一次抽奖机会"));
		return app;
	}
	
	/**
	 * <br>功能简述:得到电信计费信息
	 */
	public static Vo_App getTCAppInfo(){
		// The pay type here is "TC" rather than the PayType_PhonePay_ form the other two carriers
		// use.
		Vo_App app = new Vo_App("", "", "", "TC", "TC", "basketBall", "");
		app.getWaresData().put(1, new Vo_Ware(1, "FD31E03A54E24C8DE0430100007FE9B2", "时间道具和篮球数量道具", "6", "1", "","时间道具和篮球数量道具"));
		app.getWaresData().put(2, new Vo_Ware(2, "FD31E03A54E04C8DE0430100007FE9B2", "时间道具", "6", "1", "", "时间道具"));
		app.getWaresData().put(3, new Vo_Ware(3, "FD31E03A54E14C8DE0430100007FE9B2", "篮球数道具", "6", "1", "", "篮球数道具"));
		app.getWaresData().put(4, new Vo_Ware(4, "FD31E03A54DE4C8DE0430100007FE9B2", "牛流川", "6", "1", "", "牛流川"));
		app.getWaresData().put(5, new Vo_Ware(5, "FD31E03A54DF4C8DE0430100007FE9B2", "痴木青子", "6", "1", "", "痴木青子"));
		app.getWaresData().put(6, new Vo_Ware(6, "FD31E03A54E34C8DE0430100007FE9B2", "Super快投", "6", "1", "", "Super快投"));
		app.getWaresData().put(7, new Vo_Ware(7, "FD31E03A54E44C8DE0430100007FE9B2", "一次抽奖机会", "2", "1", "", "一次抽奖机会"));
		return app;
	}
}
