/*
 * Runs a payment-status check off the UI thread. run builds the URL through the subclass's
 * getCheckUrl and fetches the result through getFromServer, retrying on errors. It then hands the
 * result, which may be null, to the optional callback.
 */
package com.talvevio.pay.ui;

import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;

/**
 * 计费状态检测线程
 */
public abstract class ICheckThead extends Thread {
	protected Vo_CheckFromSer result = null;
	protected Vo_Check resultInfo = null;
	private String checkUrl = null;
	protected Vo_App appInfo = null;
	// 完成时的回调
	private CheckDoneRunnable onDone = null;

	public static abstract class CheckDoneRunnable {
		public abstract void run(Vo_CheckFromSer result);
	}

	public ICheckThead(Vo_App appInfo, String checkUrl, Vo_Check resultInfo,
			CheckDoneRunnable onDone) {
		super();
		this.resultInfo = resultInfo;
		this.onDone = onDone;
		this.checkUrl = checkUrl;
		this.appInfo = appInfo;
	}

	@Override
	public void run() {
		String urlStr = getCheckUrl(checkUrl, resultInfo);
		result = serCheck(appInfo, urlStr, resultInfo);

		// The callback runs on this worker thread, so UI work has to be posted to the main thread
		// by the callback itself.
		if (onDone != null)
			onDone.run(result);
	}

	// 发起计费结果检测，出错时最多重试 5 次
	protected Vo_CheckFromSer serCheck(Vo_App appInfo, String urlStr,
			Vo_Check resultInfo) {
		// Each failure, the last one included, sleeps 2.5 s. Five failures therefore take about
		// 12.5 s before null is returned.
		for (int i = 0; i < 5; i++) {
			try {
				return getFromServer(urlStr, resultInfo);
			} catch (Exception e) {
				try {
					Thread.sleep(1000 + 1500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}

		return null;
	}

	// 得到状态检测URL
	abstract protected String getCheckUrl(String checkUrl, Vo_Check info);

	// 从服务器拿到数据
	abstract protected Vo_CheckFromSer getFromServer(String urlStr,
			Vo_Check resultInfo);
}
