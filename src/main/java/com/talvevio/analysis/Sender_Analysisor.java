/*
 * Buffers analytics records in memory, moves them into SharedPreferences on a background loop, and
 * uploads all stored records as one JSON array. toPostBuffer adds records under the static locker.
 * Every ten seconds the loop copies the memory list into numbered keys "0", "1", … with a running
 * "size" count, then uploads if anything is stored or commit has set the flag. A successful reply
 * clears the store and resets the count to zero; any other reply leaves the records for the next
 * loop. The thread, flags and instance are static, so one loop serves the whole process.
 */
package com.talvevio.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.talvevio.analysis.vo.Vo_AnlysBase;
import com.talvevio.tools.Net_Util;
import com.talvevio.tools.Zip_Uitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 定时发送策略<br/>
 * 可传入网址<br/>
 * 请在AndroidManifest.xml内增加权限，加入如下权限<br/>
 * <uses-permission android:name="android.permission.INTERNET" /><br/>
 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" /><br/>
 */
public class Sender_Analysisor {

	private static final String Str_EMPTY = "";
	private static final String Str_ARRAY_BEGIN = "[";
	private static final String Str_COMMA = ",";
	private static final String Str_ARRAY_END = "]";
	/**
	 * Drops the trailing comma, so "[a,b,]" becomes "[a,b]".
	 */
	private static final String Str_LAST_COMMA_END = ",]";
	private static final String Str_SIZE = "size";
	/**
	 * With a threshold of 1, any stored record triggers an upload on the next loop.
	 */
	private static final int Times2Upload = 1;
	private static final String key = "v";
	private static Gson g = new Gson();
	private static Thread thread = null;
	private static boolean threadRun = true;
	private static Evt_OnThreadStop onThreadStop = null;
	private static Object locker = new Object();
	private static boolean commitAtNextLoop = false;

	private static Sender_Analysisor instance = null;

	public static Sender_Analysisor getInstance(String url, Context context) {
		if (instance == null) {
			instance = new Sender_Analysisor(url, context);
		}
		return instance;
	}

	/**
	 * Only asks the loop to end. The loop finishes its current sleep, then calls the callback once
	 * on the sender thread.
	 */
	public static void stopTheard(Evt_OnThreadStop onThreadStop) {
		Sender_Analysisor.onThreadStop = onThreadStop;
		threadRun = false;
		thread = null;
	}

	private Context context = null;
	private SharedPreferences buffer = null;
	private List<Vo_AnlysBase> menBuffer = null;
	private String url = null;

	private Sender_Analysisor(String url, Context context) {
		super();
		this.context = context;
		this.buffer = this.context.getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
		this.menBuffer = new ArrayList<Vo_AnlysBase>();
		this.url = url;
		if (thread == null || !thread.isAlive()) {
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (threadRun) {
						synchronized (locker) {
							toLastingBuffer();
						}
						try {
							if (buffer.getLong(Str_SIZE, 0l) >= Times2Upload || commitAtNextLoop) {
								commit2Server();
							}
							Thread.sleep(10000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (onThreadStop != null) {
						onThreadStop.onThreadStop();
						onThreadStop = null;
					}
				}

				private void toLastingBuffer() {
					// Keys continue from the stored count, so earlier records are kept. With size
					// 2 and three queued records, the new keys are "2", "3" and "4", and size
					// becomes 5.
					long size = buffer.getLong(Str_SIZE, 0l);
					SharedPreferences.Editor editor = buffer.edit();
					for (Vo_AnlysBase vo : menBuffer) {
						editor.putString(size + Str_EMPTY, g.toJson(vo));
						editor.putLong(Str_SIZE, ++size);
					}
					editor.commit();
					// Runs under locker, so toPostBuffer cannot add a record between the write and
					// this clear.
					menBuffer.clear();
				}
			});
			thread.setName(this.getClass().getSimpleName());
			thread.start();
		}
	}

	/**
	 * 加入缓存池
	 * 
	 * @param vo
	 */
	public void toPostBuffer(Vo_AnlysBase vo) {
		synchronized (locker) {
			menBuffer.add(vo);
		}
	}

	public void commit() {
		commitAtNextLoop = true;
	}

	private void commit2Server() {
		// The flag is reset before sending, so a commit() that arrives during this upload triggers
		// another upload on the next loop.
		commitAtNextLoop = false;
		boolean isConnected = Net_Util.isConnected(context);
		if (isConnected) {
			List<String> datas = new ArrayList<String>();
			long size = this.buffer.getLong(Str_SIZE, 0l);
			// A missing key reads as null and is skipped below, so a gap in the numbering still
			// yields a valid array.
			for (int i = 0; i < size; i++) {
				String data = this.buffer.getString(i + Str_EMPTY, null);
				datas.add(data);
			}
			if (datas.size() > 0) {
				StringBuffer sbBuffer = new StringBuffer();
				sbBuffer.append(Str_ARRAY_BEGIN);
				for (String data : datas) {
					if (data != null) {
						sbBuffer.append(data).append(Str_COMMA);
					}
				}
				sbBuffer.append(Str_ARRAY_END);
				String result = sbBuffer.toString().replace(Str_LAST_COMMA_END, Str_ARRAY_END);
				if (isSuccess(sendPost(url, result))) {
					Log.i("commit2Server", "Commit2Server success!");
					SharedPreferences.Editor editor = this.buffer.edit();
					// The store is written only on this same thread, so no record can arrive
					// between reading size and this clear.
					editor.clear();
					editor.putLong(Str_SIZE, 0);
					editor.commit();
				}
			}
		}
	}

	private boolean isSuccess(String data) {
		// Success only when the trimmed reply is exactly the text "100". Null, which comes from a
		// send exception, or any other body keeps the records.
		return data != null && data.length() > 0 && data.trim().compareTo("100") == 0;
	}

	private String sendPost(String url, String params) {
		String s = null;
		try {
			// Any exception from compression or the post is printed and yields null, which
			// isSuccess treats as failure.
			byte[] data = Zip_Uitl.deflaterCompress(params);
			s = Net_Util.http_PostByteArray(url, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
