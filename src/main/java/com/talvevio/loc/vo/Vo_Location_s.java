/*
 * Copies latitude and longitude once at construction; UnityCallsTest expects Unity to get them as
 * {"latitude":31.25,"longitude":121.5}.
 */
package com.talvevio.loc.vo;

import android.location.Location;

/**
 * 发给Unity的位置信息
 */
public class Vo_Location_s {
	private double latitude;
	private double longitude;

	public Vo_Location_s(Location location) {
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
	}
}
