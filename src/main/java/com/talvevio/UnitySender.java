/*
 * Sends one string of data to a named method on a named Unity game object.
 */
package com.talvevio;

/**
 * 向Unity发送消息的接口
 */
public interface UnitySender {

	void UnitySendMessage(String aimGameObj, String funcName, String data);
}
