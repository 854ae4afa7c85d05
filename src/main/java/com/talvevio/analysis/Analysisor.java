/*
 * Collects device and game identifiers once and turns them into a start-game analytics record for
 * the shared Sender_Analysisor. init must run before getInstance, which otherwise returns null.
 * Each init replaces the instance, but the sender stays the first one created, because
 * Sender_Analysisor.getInstance ignores the URL and context on later calls. anlyEvt_StartGame
 * builds a record, attaches a signature object, queues the record and flags an upload for the
 * sender's next loop.
 */
package com.talvevio.analysis;

import android.content.Context;

import com.talvevio.analysis.vo.Vo_Anlys;
import com.talvevio.analysis.vo.Vo_Anlys_Sign;
import com.talvevio.ycmsdk.R;

public class Analysisor {

	private Context context = null;

	private static Analysisor instance = null;

	/**
	 * 游戏id
	 */
	private String gameId = null;
	/**
	 * 渠道号
	 */
	private String channel = null;
	/**
	 * 运营商
	 */
	private String Operator = null;
	/**
	 * 标志码
	 */
	private String IMEI = null;
	/**
	 * 版本号
	 */
	private String ver = null;

	/**
	 * 操作系统
	 */
	private String os = null;
	/**
	 * 手机型号
	 */
	private String phoneType = null;

	private Sender_Analysisor sender = null;

	public static void init(Context context, String gameId, String channel, String Operator, String IMEI, String ver, String os, String phoneType) {
		instance = new Analysisor(context, gameId, channel, Operator, IMEI, ver, os, phoneType);
	}

	public static Analysisor getInstance() {
		return instance;
	}

	private Analysisor(Context context, String gameId, String channel, String Operator, String IMEI, String ver, String os, String phoneType) {
		super();
		this.channel = channel;
		this.gameId = gameId;
		this.Operator = Operator;
		this.IMEI = IMEI;
		this.ver = ver;
		this.os = os;
		this.phoneType = phoneType;
		this.context = context;
		// Only the first sender creation in the process uses this URL and context.
		this.sender = Sender_Analysisor.getInstance(context.getString(R.string.url_analysis), context);
	}

	public void anlyEvt_StartGame() {
		Vo_Anlys vo = this.getAnlysVo();
		Vo_Anlys_Sign voSign = new Vo_Anlys_Sign(this.context);
		vo.voSign = voSign;
		this.sender.toPostBuffer(vo);
		this.sender.commit();
	}

	private Vo_Anlys getAnlysVo() {
		// The MAC address and timestamp are read on each call, so every record carries the time it
		// was built, not the time of init.
		Vo_Anlys vo = new Vo_Anlys(gameId, channel, IMEI, ver, Operator, General.getLocalMacAddress(context), General.getNowStringDate(), phoneType, os);
		return vo;
	}

}
