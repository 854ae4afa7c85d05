/*
 * Network helpers: a connectivity test and a blocking HTTP POST of raw bytes that returns the
 * reply as text.
 */
package com.talvevio.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具
 */
public class Net_Util {

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * POST二进制数据，返回应答内容
	 */
	public static String http_PostByteArray(String url, byte[] data) throws IOException {
		// Blocks until the whole reply arrives, so call it off the main thread, where Android may
		// throw NetworkOnMainThreadException.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/octet-stream");
		OutputStream os = conn.getOutputStream();
		os.write(data);
		os.close();
		// For a 4xx or 5xx status getInputStream throws an IOException, so only successful replies
		// reach the caller.
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		// Copies 1024 bytes at a time until read returns -1, then decodes the whole body as UTF-8.
		for (int n; (n = is.read(buffer)) != -1;)
			bos.write(buffer, 0, n);
		is.close();
		conn.disconnect();
		return bos.toString("UTF-8");
	}
}
