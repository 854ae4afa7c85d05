/*
 * Holds an app's billing configuration: identity strings, channel, pay type, contact details, an
 * IReflusher, and the table of purchasable wares keyed by integer. The ware table is created empty
 * and returned as the live map, so callers fill it and look items up in place. getWareByID offers
 * a scan by ware id as an alternative to lookup by key.
 */
package com.talvevio.pay.vo;

import com.talvevio.pay.ui.IReflusher;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Vo_App {
	/**
	 * Returned directly by getWaresData, so changes made by callers change this object's table.
	 */
	private HashMap<Integer, Vo_Ware> waresData =new HashMap<Integer, Vo_Ware>();
	private String appID=null;
	private String appKey=null;
	private String cpid=null;
	private String channel=null;
	private String companyName=null;
	private String gameName=null;
	private String tel=null;
	private String payType=null;
	
	/**
	 * Only payType is set here, and the identity fields stay null.
	 */
	public Vo_App(String payType){
		this.setPayType(payType);
	}
	private IReflusher iReflusher=null;
/**
 * 
 * @param channel 渠道id
 */
	public Vo_App(String appID, String appKey, String cpid, String channel,
			String companyName, String gameName, String tel) {
		super();
		this.appID = appID;
		this.appKey = appKey;
		this.cpid = cpid;
		this.setChannel(channel);
		this.companyName = companyName;
		this.gameName = gameName;
		this.tel = tel;

	}
	public Vo_App(){
		
	}
	
	/**
	 * Linear scan in HashMap iteration order that returns the first ware whose waresid equals
	 * waresID, or null if none does. A ware with a null waresid throws a NullPointerException.
	 */
	public Vo_Ware getWareByID(String waresID){
		Set<Map.Entry<Integer,Vo_Ware>> entries = waresData.entrySet();  
	    for (Map.Entry<Integer,Vo_Ware> entry : entries) {  
	       if(entry.getValue().getWaresid().compareTo(waresID)==0)
	    	   return entry.getValue();
	    } 
	    return null;
	}

	public String getAppID() {
		return appID;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getCpId() {
		return cpid;
	}

	public HashMap<Integer, Vo_Ware> getWaresData() {
		return waresData;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getGameName() {
		return gameName;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public IReflusher getiReflusher() {
		return iReflusher;
	}

	public void setiReflusher(IReflusher iReflusher) {
		this.iReflusher = iReflusher;
	}
	/**
	 * 得到渠道ID
	 */
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
}
