/*
 * Keeps a process-wide draw counter that allows two draws per round. Each draw wins when a random
 * number in 0 to 99999 is below 3. reset starts a new round. reset4Pay grants one fresh round only
 * once, until reset clears the paid flag.
 */
package com.talvevio.bingotest;

import android.util.Log;

import java.util.Random;

public class Bingo {

	
	public static final int FinishCode_OK = 0;
	public static final int FinishCode_Done =2 ;
	
	
	/** 随机数的取值范围 */
	private static final int percent = 100000;
	/** 操作次数 */
	private static int count = 0;
	/** 是否购买过 */
	private static boolean isPayed = false;
	
	
	/** 内部的随机函数 */
	private static Random random = null;
	
	static{
		random = new Random();
	}
	
	/** 是否中奖 */
	public static boolean bingo() throws Exp_NoChannce{
		
		// The third call in a round throws.
		if(count>=2)
			throw new Exp_NoChannce();
		
		count++;
		int num = random.nextInt(percent);
		Log.i("bingo", num+"");
		return num <3;
	}
	
	
	
	/** 重置这个随机器 */
	public static void reset(){
		count = 0;
		isPayed = false;
	}
	
	/** 购买后重置这个随机器，只在未购买过时生效 */
	public static boolean reset4Pay(){
		
		boolean result = true;
		
		if(isPayed == false){
			count = 0;
			isPayed = true;
		}
		else{
			result = false;
		}
		return result;
	}
	
	/** 判断操作是否结束 */
	public static int isFinish(){
		
		int result = 0;
		if(count<2){
			// Returns the count itself while it is below 2, so 0 equals FinishCode_OK and 1 means
			// one draw has been used.
			result = count;
		}
		else{
			result = FinishCode_Done;
		}
		return result;
	}
	
	public static boolean isPay(){
		return isPayed;
	}
}
