/*
 * Carries one purchase's order data. The ware index, player, channel and payer phone are fixed at
 * construction, while the external order number and game ID are set later through setters and stay
 * null until then.
 */
package com.talvevio.pay.vo;

public class Vo_PayBill {
	private String exorderno = null;// 外部定单号
	private String playerID = null;// 玩家ID
	private String channel = null;// 渠道信息
	/**
	 * Index into the app's ware table, in the same sense as Vo_Ware's index.
	 */
	private int waresIndex = 0; // 计费点索引ID
	private String payerTel = null;// 玩家的计费电话
	private String gameID; //游戏ID
	public Vo_PayBill(int waresIndex,String playerID, String channel,
			String payerTel) {
		super();
		this.waresIndex = waresIndex;
		this.playerID = playerID;
		this.channel = channel;
		this.payerTel=  payerTel;
	}
	public void setExorderno(String exorderno) {
		this.exorderno = exorderno;
	}
	
	public String getExorderno() {
		return exorderno;
	}
	
	public String getPlayerID() {
		return playerID;
	}

	public String getChannel() {
		return channel;
	}

	public int getWaresIndex() {
		return waresIndex;
	}
	public String getPayerTel() {
		return payerTel;
	}
	public String getGameID() {
		return gameID;
	}
	public void setGameID(String gameID) {
		this.gameID = gameID;
	}
}
