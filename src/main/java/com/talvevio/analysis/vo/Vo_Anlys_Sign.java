/*
 * Records the package name and an MD5 of the first signing certificate, so a package can be told
 * apart by its signature.
 */
package com.talvevio.analysis.vo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用包名与签名证书的MD5，用来辨认包
 */
public class Vo_Anlys_Sign {
	private String packName;
	private String sign = null;

	public Vo_Anlys_Sign(Context context) {
		packName = context.getPackageName();
		try {
			Signature[] signs = context.getPackageManager().getPackageInfo(packName,
					PackageManager.GET_SIGNATURES).signatures;
			// A missing or empty signature array leaves sign null; packName is set before the try,
			// so it survives any failure.
			if (signs != null && signs.length > 0) {
				StringBuilder sb = new StringBuilder();
				// Each digest byte becomes two lowercase hex digits, because %02x formats a byte
				// as unsigned (-1 gives "ff"), so the 16-byte MD5 becomes a 32-character string.
				for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray()))
					sb.append(String.format("%02x", b));
				sign = sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
