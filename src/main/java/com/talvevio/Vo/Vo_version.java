/*
 * Write-only version record; UnityCallsTest expects Unity to receive it as
 * {"versionName":"1.15","versionCode":1}.
 */
package com.talvevio.Vo;

/**
 * 包版本信息
 */
public class Vo_version {
	private String versionName = null;
	private int versionCode = 0;

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
