// Stand-in for TalkingData's account API (not available here): logs each call under "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	public enum Gender { MALE, FEMALE, UNKNOW }

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		Log.i(TalkingDataGA.TAG, "setAccountType " + accountId + " " + type);
	}

	public void setGender(Gender gender) {
		Log.i(TalkingDataGA.TAG, "setGender " + accountId + " " + gender);
	}
}
