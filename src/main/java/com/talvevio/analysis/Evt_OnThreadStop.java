/*
 * Callback with no arguments, run when a sending thread finishes.
 */
package com.talvevio.analysis;

/**
 * 发送线程结束时的回调
 */
public interface Evt_OnThreadStop {

	void onThreadStop();
}
