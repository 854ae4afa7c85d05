/*
 * Describes one purchasable item. The index is what payment listeners post, as a string, to the
 * game's payment handler. The waresid is what Vo_App.getWareByID matches against. Price and count
 * are kept as strings. Every field except those set in a constructor is mutable through setters.
 */
package com.talvevio.pay.vo;

public class Vo_Ware {
	private int index = 0;
	private String waresid;
	private String price;
	private String waresName = null;
	private String desc = null;
	private String telNumber;
	private String count;
	
	/**
	 * Leaves count null.
	 */
	public Vo_Ware(int index, String waresid, String waresName, String price,
			String telNumber, String desc) {
		super();
		this.index = index;
		this.waresid = waresid;
		this.waresName = waresName;
		this.price = price;
		this.setTelNumber(telNumber);
		this.desc = desc;
	}
	public Vo_Ware(int index, String waresid, String waresName, String price,
			String count,String telNumber, String desc) {
		super();
		this.index = index;
		this.waresid = waresid;
		this.waresName = waresName;
		this.price = price;
		this.setTelNumber(telNumber);
		this.desc = desc;
		this.count=count;
	}
	/**
	 * Leaves index at 0 and all strings null. A ware left this way makes Vo_App.getWareByID throw
	 * until its waresid is set.
	 */
	public Vo_Ware() {
		super();
	}
	public String getWaresid() {
		return waresid;
	}
	public String getPrice() {
		return price;
	}
	
	public String getWaresName() {
		return waresName;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * Sent as String.valueOf(index) in payment-done messages.
	 */
	public int getIndex() {
		return index;
	}

	public String getTelNumber() {
		return telNumber;
	}

	public String getCount() {
		return count;
	}
	public void setTelNumber(String telNumber) {
		this.telNumber = telNumber;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	public void setWaresid(String waresid) {
		this.waresid = waresid;
	}

	public void setWaresName(String waresName) {
		this.waresName = waresName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}
