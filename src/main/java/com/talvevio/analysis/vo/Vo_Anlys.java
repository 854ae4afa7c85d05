/*
 * Holds the statistics record for a game start: the constructor fills every field once, and voSign
 * is a public slot for the package-signature record, which StartUploadTest expects nested under
 * "voSign" in the uploaded JSON.
 */
package com.talvevio.analysis.vo;

/**
 * 开始游戏的统计记录
 */
public class Vo_Anlys extends Vo_AnlysBase {
	private String gameId;
	private String channel;
	private String IMEI;
	private String ver;
	private String Operator;
	private String mac;
	private String date;
	private String phoneType;
	private String os;
	public Vo_Anlys_Sign voSign = null;

	public Vo_Anlys(String gameId, String channel, String IMEI, String ver, String Operator, String mac, String date,
			String phoneType, String os) {
		this.gameId = gameId;
		this.channel = channel;
		this.IMEI = IMEI;
		this.ver = ver;
		this.Operator = Operator;
		this.mac = mac;
		this.date = date;
		this.phoneType = phoneType;
		this.os = os;
	}
}
