/*
 * Extends the base gamer with social setup, an update hook, offline handling, event reporting,
 * location callbacks to Unity and system sharing. onCreate runs the base setup first. Only if that
 * succeeds does it call initSns, record a start-game event through Analysisor and run UmengUpdate.
 * onCreate_Debug runs the base setup alone. upDataInfo supplies the server addresses handed to the
 * game.
 */
package com.talvevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.Vo.Vo_UpdataInfo;
import com.talvevio.analysis.Analysisor;
import com.talvevio.loc.vo.Vo_Location_s;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 加强版的游戏基类
 * 
 * 
 * 
 * **/
public abstract class IUnityGamer_Plus extends IUnityGamer {

	/**
	 * Created empty here; the two update_ getters return whatever it currently holds.
	 */
	protected Vo_UpdataInfo upDataInfo = new Vo_UpdataInfo();

	public IUnityGamer_Plus(Activity activity) {
		super(activity);
	}

	/**
	 * 分享
	 */
	public static String Url_SnsSubmit = null;

	public abstract void UmengUpdate();

	public abstract void initSns();

	public boolean onCreate(Bundle savedInstanceState) {

		try {
			// A false base result skips all extras and falls through to return false.
			if (super.onCreate(savedInstanceState)) {

					initSns();

					// 数据分析
					Analysisor.getInstance().anlyEvt_StartGame();

					// 更新
					this.UmengUpdate();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}
	
	public boolean onCreate_Debug(Bundle savedInstanceState)
	{
		return super.onCreate(savedInstanceState);
	}

	/**
	 * 没有联网
	 * 
	 * */
	public void detectConnected() {

		// The dialog is built on the calling thread but shown on the UI thread. Its only button
		// ends the whole process with System.exit(0).
		final AlertDialog.Builder ad = new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.toast_noConnect))
				.setPositiveButton(activity.getString(R.string.ok),
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// 退出程序
								System.exit(0);

							}

						});

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				ad.show();

				// 记录
				TGCustomEvent.CustomEvent1(TGCustomEvent.offLine,
						null, null);

			}
		});

	}

	/**
	 * OS里面取到服务器IP
	 * 
	 */
	public String update_getServerIP() {

		return upDataInfo.getServerIp();

	}

	/**
	 * OS里面取到资源服务器
	 * 
	 */
	public String update_getResService() {

		return upDataInfo.getResSerivce();

	}

	/**
	 * 发送统计事件
	 * 
	 * **/
	public void evt_send(final String evtID) {

		// 发送
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Passes null as the event parameters, unlike the two-argument form, which passes
				// an empty map.
				TalkingDataGA.onEvent(evtID, null);
			}
		});
	}

	/***
	 * 发送统计事件，param 未使用，事件参数为空map
	 * 
	 * ***/
	public void evt_send(final String evtID, final String param) {
		// 发送
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// param is not used; the event always carries this empty map.
				Map<String, Object> jsonObj = new HashMap<String, Object>();
				TalkingDataGA.onEvent(evtID, jsonObj);
			}
		});
	}

	/**
	 * 获取当前位置
	 ****/
	public void loc_Location() {

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Uses the location cached by initLoction, which may be null. Any exception
					// while wrapping or serializing is printed, and Unity then gets no getLocation
					// callback.
					Vo_Location_s loca = new Vo_Location_s(location);

					Gson gSon = new Gson();
					String stype = gSon.toJson(loca);

					getUnitySender().UnitySendMessage("_OSCallBack", "getLocation",
							stype);

				} catch (Exception e) {

					e.printStackTrace();

				}
			}
		});

	}

	protected void share(String title, String txt, String fileName) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, txt);
		// If fileName names an existing file, it is attached as a file Uri and the type switches
		// to image/png. Otherwise only the title and text are shared as plain text.
		File f = new File(fileName);
		Log.e("cc", title + txt);
		if (f.exists()) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
			intent.setType("image/png");
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Wrapping in a chooser makes the user pick the target app each time, under the
				// share string as title.
				activity.startActivity(Intent.createChooser(intent,
						activity.getString(R.string.share)));
			}
		});
	}
}
