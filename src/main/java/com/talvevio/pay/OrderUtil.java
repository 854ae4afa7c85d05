/*
 * Clears the saved unfinished order number, the same value PayTrigger_Base.tryPayAtStart reads and
 * retries.
 */
package com.talvevio.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.example._c_ycmpay_benbird.R;

/**
 * 未完成定单，存在 "OrderUtil" 中
 */
public class OrderUtil {

	/**
	 * 删除已处理的定单
	 */
	public static void delExorderno(Context context, String exorderno) {
		SharedPreferences spf = context.getSharedPreferences("OrderUtil", 0);
		String key = context.getString(R.string.billId);
		// The entry is removed only when it equals the value saved under R.string.billId; a null
		// or different number leaves it in place, and commit writes synchronously.
		if (exorderno != null && exorderno.equals(spf.getString(key, null)))
			spf.edit().remove(key).commit();
	}
}
