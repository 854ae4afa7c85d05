/*
 * Read-only pair of server IP and resource service; both start null and have no setters here.
 */
package com.talvevio.Vo;

/**
 * 更新信息：服务器IP与资源服务器
 */
public class Vo_UpdataInfo {
	private String serverIp = null;
	private String resSerivce = null;

	public String getServerIp() {
		return serverIp;
	}

	public String getResSerivce() {
		return resSerivce;
	}
}
