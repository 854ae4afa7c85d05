/*
 * Android-side base for a Unity game. A subclass supplies TalkingData IDs, payment setup and a
 * UnitySender, and the game forwards its lifecycle and script calls here. onCreate runs setup in a
 * fixed order: TalkingData init, Config.init, subclass pay resources, wake lock creation, last
 * known network location, Analysisor.init from the Config fields, then subclass payment init. The
 * td_ methods and initTG post their TalkingData calls to the UI thread, and td_SendGender uses the
 * account that initTG created. The last constructed instance is published in currentGamer until
 * onDestroy clears it.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.Vo.Vo_version;
import com.talvevio.analysis.Analysisor;
import com.talvevio.analysis.Sender_Analysisor;
import com.talvevio.ycmsdk.R;

/**
 *Unity自用SDK使用方法如下：
 *
 *1，继承自IUnityGamer中的Gamer对象
 *2，游戏主体调用Gamer方法
 *
 *
 */
public abstract class IUnityGamer {

	/**
	 * Every constructor call overwrites this, so only the newest instance is reachable; onDestroy
	 * resets it to null.
	 */
	public static IUnityGamer currentGamer = null;

	protected Activity activity = null;

	/**
	 * 当前GEO信息
	 */
	protected Location location;

	// 以下用来访问当前位置
	public LocationManager loctionManager = null;
	/**
	 * Created in onCreate, acquired in onResume and released in onPause or onDestroy. It stays
	 * null if onCreate failed before wakeLock ran, which the null checks below cover.
	 */
	private PowerManager.WakeLock wakeLock;

	public LocationListener locationListener = null;

	public static String toOne = "@%s";

	public static String shareTo = "%s%s%s%s,%s";

	/**
	 * 	TalkingData
	 */
	protected TDGAAccount account;

	/**
	 * 初始化 gamer
	 * 
	 * @param activity
	 *            游戏主体activity
	 */
	public IUnityGamer(Activity activity) {
		this.activity = activity;
		currentGamer = this;
	}

	/*
	 * TalkingData
	 */
	//是否已初始化TalkingData账号
	private Boolean isInitTG = false;
	/*
	 * 初始化TalkingData匿名账号
	 */
	public void initTG(){
		activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// The flag is checked on the UI thread, so repeated initTG calls create the
				// anonymous account, keyed by the TalkingData device ID, only once.
				if (!isInitTG) {
					account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
					account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
					isInitTG = true;
					}
			}
			
			});
	};
	

	/**
	 * 
	 * 是游戏的初始化方法
	 * 
	 * 这里的所有初始化方法都放到这个方法里
	 * 
	 * @param savedInstanceState
	 *            传递给游戏的onCreat系列的参数
	 * 
	 * @return 是否成功 （原则上来说，如果不成功，添加的功能将无法嵌入）
	 * 
	 * 
	 */
	public boolean onCreate(Bundle savedInstanceState) {

		try {
			//首先订制统计
			TalkingDataGA.init(activity, getTalkingGameId(), getTalkingChannleId());

			// Must run before initAnalysis, which copies the Config fields filled here. Any
			// exception skips every later step and onCreate returns false.
			initInfo();

			initPay_R();

			// Only creates the lock; it is first acquired in onResume.
			wakeLock();

			initLoction();

			initAnalysis();

			//计费系统
			initPay(getUnitySender());
					
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * 定制配置子类的独特参数
	 * 
	 * 
	 * **/
	public abstract String getTalkingGameId();

	public abstract String getTalkingChannleId();

	public abstract void initPay_R();

	public abstract void initPay(UnitySender sender);

	public abstract UnitySender getUnitySender();

	/**
	 * 初始化唤醒锁
	 ** */
	private void wakeLock() {
		PowerManager pm = (PowerManager) activity
				.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}

	/**
	 * 初始化定位系统
	 * 
	 ***/
	private void initLoction() {

		// This is the only place in this class that sets location, and it reads it just once. The
		// cached network fix may be absent, leaving location null.
		loctionManager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);

		// 获取network定位的最后已知位置
		location = loctionManager.getLastKnownLocation("network");
	}

	/**
	 * 获取应用信息
	 * 
	 * @throws Exception
	 */
	public void initInfo() throws Exception {
		Config.init(info_getChannel(), activity);
	}


	
	/**
	 * 统计
	 */

	protected void initAnalysis() {
	
		// Reads the Config fields at call time, so it sees the values initInfo set earlier in
		// onCreate.
		Analysisor.init(activity, Config.gameId, Config.channel, Config.Operator,Config.IMEI,
				Config.appVer, Config.public_os, Config.phoneType);
	}

	/**
	 * 
	 * 获取包名
	 * 
	 * 
	 * 
	 * **/
	public String info_getPackName() {

		String pnString = activity.getPackageName();

		return pnString;
	}

	/**
	 * 获取版本号
	 **/
	public String info_getVerCode() throws PackageManager.NameNotFoundException {

		// Concatenating with an empty string turns the integer versionCode into text.
		String code = ""
				+ activity.getPackageManager().getPackageInfo(
						activity.getPackageName(), 0).versionCode;

		return code;
	}

	/**
	 * 获取版本名字
	 * */
	public String info_getVerName() throws PackageManager.NameNotFoundException {

		String code = ""
				+ activity.getPackageManager().getPackageInfo(
						activity.getPackageName(), 0).versionName;

		return code;
	}

	/**
	 * 获取渠道信息
	 ***/
	public String info_getChannel()
	{
		String name = null;
		try {
			ApplicationInfo info = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);

			// A missing meta-data bundle or key leaves name null. The resulting exception is
			// printed by the catch below, not passed on.
			if (info != null) name = info.metaData.getString("TDGA_CHANNEL_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		return name;
	}
	/**
	 * 获取手机型号
	 ***/
	public String info_getMODEL()
	{
		return Build.MODEL;
	}


	/**
	 * 包版本
	 * */
	public void info_getPackVersion() throws PackageManager.NameNotFoundException {
		String pnString = activity.getPackageName();

		// The result goes to Unity, not back to the caller: version name and code are packed into
		// a Vo_version, serialized with Gson and sent to _OSCallBack's getVersion.
		Vo_version vo = new Vo_version();
		vo.setVersionName(activity.getPackageManager().getPackageInfo(
				pnString, 0).versionName);
		vo.setVersionCode(activity.getPackageManager().getPackageInfo(
				pnString, 0).versionCode);

		Gson gSon = new Gson();
		String stype = gSon.toJson(vo);

		getUnitySender().UnitySendMessage("_OSCallBack", "getVersion", stype);
	}

	/**
	 * 读取注册sn
	 */
	public void info_setSN(String sn) {
		// Only stored in Config.playerID; nothing in this class reads it back.
		Config.playerID = sn;
	}

	/**
	 * 退出页面
	 * 
	 * 
	 * **/
	public void goOn2Exit() {
	
		activity.runOnUiThread(new Runnable()
		{

			@Override
			public void run() {
				// A toast has to be shown on the UI thread, hence the runOnUiThread post.
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.onExitKey), Toast.LENGTH_SHORT)
					.show();		
			}
			
		});
	}
	
	/**
	 * TalkingData
	 */
	public void td_OnPurchase(final String item, final int itemNumber,
			final double priceInVirtualCurrency) {

		activity.runOnUiThread(new Runnable() {
			public void run() {
				TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
			}
		});

	}

	public void td_OnUse(final String item, final int itemNumber) {

		activity.runOnUiThread(new Runnable() {
			public void run() {
				TDGAItem.onUse(item, itemNumber);
			}
		});

	}

	public void td_OnMission(final String missionId,final int status, final String causeID) {

		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Status 0 begins the mission, 1 completes it and 2 fails it with causeID; any
				// other value is silently ignored.
				switch (status) {
				case 0:
					TDGAMission.onBegin(missionId);
					break;
				case 1:
					TDGAMission.onCompleted(missionId);
					break;
				case 2:
					TDGAMission.onFailed(missionId, causeID);
					break;
				}
			}
		});

	}

	public void td_SendGender(final String gender) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the exact strings male and female map to a gender; null or any other text
				// sets UNKNOW. account must already exist, so initTG has to have run.
				if (gender != null && gender.equals("male")) {
					account.setGender(TDGAAccount.Gender.MALE);
					return;
				}
				if (gender != null && gender.equals("female")) {
					account.setGender(TDGAAccount.Gender.FEMALE);
					return;
				}
				account.setGender(TDGAAccount.Gender.UNKNOW);
			}
		});
	}

	public void td_onReward(final double virtualCurrencyAmount,
			final String reason) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
			}
		});

	}
	
	/**
	 * 
	 * 生命周期
	 * 
	 * **/
	public void onPause() {
		// Releases only while held, because onDestroy may follow and repeat the release.
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		TalkingDataGA.onPause(activity);
	}

	public void onResume() {
		// Re-acquired on each resume to pair with the release in onPause.
		if (wakeLock != null)
			wakeLock.acquire();
			//TalkingData
			TalkingDataGA.onResume(activity);
	}

	public void onDestroy() {
		// Stops the Sender_Analysisor thread before dropping the static reference to this gamer.
		Sender_Analysisor.stopTheard(null);
		currentGamer = null;
		// onPause 可能已经释放过唤醒锁
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}

	}

}
