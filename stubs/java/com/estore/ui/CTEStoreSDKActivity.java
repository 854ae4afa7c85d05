// Stand-in for China Telecom's store billing activity (no billing service here). It charges
// nothing: it finishes at once with "resultCode" 1 (failed, unpaid) unless a test's own call to
// setResultCode says otherwise (0 = paid, 3 = cancelled), and hands back the "requestId" it got.
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CTEStoreSDKActivity extends Activity {
	private static int resultCode = 1;

	/** For tests only: the code the next payments answer with. */
	public static void setResultCode(int code) {
		resultCode = code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		Log.i("CTEStore", "charge " + extras.getString("appcode") + " " + extras.getString("chargeName") + " "
				+ extras.getString("price"));
		Intent data = new Intent();
		data.putExtra("resultCode", resultCode);
		data.putExtra("requestId", extras.getString("requestId"));
		setResult(RESULT_OK, data);
		finish();
	}
}
