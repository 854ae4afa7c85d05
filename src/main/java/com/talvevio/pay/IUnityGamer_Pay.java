/*
 * Exposes pay entry points that each post a call to the shared IPayTrigger on the activity's UI
 * thread, passing Config.playerID and info_getChannel() as buyer and channel.
 */
package com.talvevio.pay;

import android.app.Activity;

import com.talvevio.Config;
import com.talvevio.IUnityGamer_Plus;
import com.talvevio.talkingGame.TGCustomEvent;

public abstract class IUnityGamer_Pay extends IUnityGamer_Plus
{

	/**
	 * Static, so all instances share one trigger; it starts null and must be assigned before any
	 * pay_ method's task runs.
	 */
	protected static IPayTrigger payTrigger = null;


	public IUnityGamer_Pay(Activity activity)
	{
		super(activity);
	}

	public IPayTrigger getPayTrigger()
	{
		return payTrigger;
	}

	public void pay_startPay(final int waresIndex, final int buyCount)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				payTrigger.startPay(waresIndex, Config.playerID, info_getChannel(), buyCount);
			}
		});

	}

	public void pay_startPay(final int waresIndex, final String PayType, final int buyCount)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Logs the start-of-payment event before the trigger is asked to pay.
				TGCustomEvent.CustomEvent4StartPay(activity, waresIndex, buyCount);
				payTrigger.startPay(waresIndex, Config.playerID, info_getChannel(), PayType, buyCount);
			}
		});

	}


	public void pay_tryPayAtStart()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				payTrigger.tryPayAtStart();
			}
		});
	}


}
