/*
 * Read-only status and order number; both stay null unless they are filled from outside.
 */
package com.talvevio.pay.vo;

/**
 * 服务器返回的计费检测结果
 */
public class Vo_CheckFromSer {
	private String status = null;
	private String exorderno = null;

	public String getStatus() {
		return status;
	}

	public String getExorderno() {
		return exorderno;
	}
}
