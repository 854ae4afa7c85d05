/*
 * Payment contract: init hands over the UnitySender, the startPay overloads begin a purchase of a
 * ware index for a player, and tryPayAtStart resumes an unfinished order.
 */
package com.talvevio.pay;

import com.talvevio.UnitySender;

/**
 * 计费触发器
 */
public interface IPayTrigger {

	void init(UnitySender unitySender);

	void startPay(int waresIndex, String playerID, String channel, int buyCount);

	void startPay(int waresIndex, String playerID, String channel, String PayType, int buyCount);

	void startPay(int waresIndex, String playerID, String channel, int buyCount, int giftCount);

	void tryPayAtStart();
}
