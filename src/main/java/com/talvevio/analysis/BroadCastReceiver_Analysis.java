/*
 * Reacts to broadcasts only while no game is running (IUnityGamer.currentGamer is null). With a
 * network it flags the analytics sender to upload; without one it stops the sender's thread and
 * then exits the process.
 */
package com.talvevio.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvevio.IUnityGamer;
import com.talvevio.tools.Net_Util;
import com.talvevio.ycmsdk.R;

public class BroadCastReceiver_Analysis extends BroadcastReceiver {

	private Sender_Analysisor sender = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (IUnityGamer.currentGamer == null) {
			try {
				try2Commit(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void try2Commit(Context context) {
		boolean isConnected = Net_Util.isConnected(context);
		if (isConnected) {
			if (this.sender == null) {
				this.sender = Sender_Analysisor.getInstance(context.getString(R.string.url_analysis), context);
			}
			this.sender.commit();
		} else if (this.sender != null) {
			this.sender = null;
			Sender_Analysisor.stopTheard(new Evt_OnThreadStop() {
				@Override
				public void onThreadStop() {
					try2Exit();
				}
			});
		} else {
			try2Exit();
		}
	}

	private void try2Exit() {
		// Checked again because the stop callback runs later on the sender thread, and a game may
		// have started by then.
		if (IUnityGamer.currentGamer == null) {
			System.exit(0);
		}
	}

}
