/*
 * Handles messages from the payment SDK; only what 10000 is handled, and its String obj is passed
 * with the activity to TGCustomEvent, while other codes are ignored.
 */
package com.talvevio.pay.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.talvevio.talkingGame.TGCustomEvent;

/**
 * 移动计费SDK的消息处理
 */
public class IAPHandler extends Handler {
	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000)
			TGCustomEvent.CustomEvent4InitDone(context, (String) msg.obj);
	}
}
