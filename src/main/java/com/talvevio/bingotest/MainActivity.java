/*
 * Abstract card-draw screen. After setContentView, Activity_Util.fillID binds the public view
 * fields by name, and init resets Bingo, starts the animations and wires the buttons. Pressing
 * start swaps the welcome panel for the four-card panel and shows hand hints. A winning tap flips
 * the card to p1 and offers the phone panel. A losing tap flips it to p0 and offers payment or
 * exit. Subclasses supply payBingo.
 */
package com.talvevio.bingotest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public abstract class MainActivity extends Activity {
	
	/**
	 * The view fields are public because fillID reads only public fields. Each field name must
	 * match a layout id name, or the field stays null.
	 */
	public ImageView iv_bg = null;
	
	/** 抽奖面板 */
	public LinearLayout ll_bingoPanel = null;
	/** 4张牌 */
	public Button b_card1 = null,b_card2 = null,b_card3 = null,b_card4 = null;
	/** 4张牌上面的手动画 */
	public ImageView iv_handAni_1 = null,iv_handAni_2 = null,iv_handAni_3 = null,iv_handAni_4 = null;
	/** 抽奖标题LinearLayout */
	public LinearLayout ll_bingo_title = null;
	/** 抽奖标题 */
	public TextView tv_bingo_title = null, bingo_text = null;
	/** 抽奖按钮LinearLayout */
	public LinearLayout ll_bingo_btns = null;
	/** 抽奖按钮 */
	public Button b_bingo_btn = null,b_bingo_Cannel = null;
	
	/** 输入电话面板 */
	public LinearLayout ll_telPanel = null;
	/** 菜单面板 */
	public RelativeLayout rl_welcomePanel = null;
	/** 菜单面板的开始按钮 */
	public Button b_start = null;
	
	/** 点过的按钮缓存 */
	private HashMap<View, String> clickedMap = null;

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // requestWindowFeature must come before setContentView, which Android enforces with an
		 // exception.
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activity_main);
		 
		 try {
			// Binding must come first because init dereferences these fields. If any field stays
			// null, init throws, the error is printed, and the rest of the setup is skipped.
			Activity_Util.fillID(this);
			init();
		 } catch (Exception e) {
			e.printStackTrace();
		 }
		 
		Intent intent = getIntent();
		// The extra's key is the text of a string resource. The dialog appears only for a
		// non-empty message.
		String msg = intent.getStringExtra(getString(R.string.choujiangtext));
		if(msg!=null && msg.length()>0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_name);
			builder.setMessage(msg);
			builder.setPositiveButton(R.string.bingo_s0_2, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	private void init() {

		// Must exist before showHand runs, since runAni reads it.
		clickedMap = new HashMap<View, String>();
		
		// Bingo's state is static and outlives activities, so each new screen starts a fresh
		// round.
		Bingo.reset();
		
		// runAni and stopAni cast this background to AnimationDrawable, so the drawable must be an
		// animation list.
		iv_handAni_1.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_2.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_3.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_4.setBackgroundResource(R.drawable.ani_hand);
		
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.ani_rotate);
		LinearInterpolator lin = new LinearInterpolator();  
		ani.setInterpolator(lin);
		iv_bg.startAnimation(ani);
		
		b_card1.setOnClickListener(new OnClick_CardBtn());
		b_card2.setOnClickListener(new OnClick_CardBtn());
		b_card3.setOnClickListener(new OnClick_CardBtn());
		b_card4.setOnClickListener(new OnClick_CardBtn());
		
		b_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_welcomePanel.setVisibility(View.GONE);
				ll_bingoPanel.setVisibility(View.VISIBLE);
				showHand();
			}
		});

		b_bingo_Cannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	
	/** 四张牌的点击事件 */
	public class OnClick_CardBtn implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			hideHand();
			
			// Only a count of 0 allows a draw here. After one draw isFinish returns 1, so later
			// taps go to the payment branch. Once payment is made, reset4Pay (if called) sets the
			// count back to 0, which allows one more draw.
			if(Bingo.isFinish() == Bingo.FinishCode_OK){
				try {
					
					if(Bingo.bingo()){
						v.setBackgroundResource(R.drawable.p1);
						onBingo(v);
					}
					else{
						v.setBackgroundResource(R.drawable.p0);
						// Only losing cards are recorded, so runAni later shows no hint over them.
						clickedMap.put(v, "");
						onNobingo(v);
					}
					
				} catch (Exp_NoChannce e) {
					e.printStackTrace();
				}				
			}
			else{
				// Once paid and out of draws, taps do nothing.
				if(Bingo.isPay() == false){
					payBingo();
				}
			}
		}
		
		private void onBingo(View v){
			
			ll_bingo_title.setVisibility(View.GONE);
			ll_bingo_btns.setVisibility(View.VISIBLE);
			b_bingo_btn.setText(R.string.bingo_s6);
			b_bingo_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ll_bingoPanel.setVisibility(View.GONE);
					ll_telPanel.setVisibility(View.VISIBLE);
				}
			});
		}
		
		private void onNobingo(View v){
			
			ll_bingo_title.setVisibility(View.GONE);
			ll_bingo_btns.setVisibility(View.VISIBLE);
			// Detaching the listener keeps a losing card from being tapped again.
			v.setOnClickListener(null);
			// An unpaid player is offered another chance through payBingo. A paid player can only
			// close the screen.
			if(Bingo.isPay() == false){
				b_bingo_btn.setText(R.string.bingo_s3);
				b_bingo_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						payBingo();
					}
				});
			}
			else{
				
				b_bingo_btn.setText(R.string.bingo_s4);
				b_bingo_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}
		
	}
	
	public void showHand(){
		runAni(iv_handAni_1, b_card1);
		runAni(iv_handAni_2, b_card2);
		runAni(iv_handAni_3, b_card3);
		runAni(iv_handAni_4, b_card4);
	};
	
	private void hideHand(){
		stopAni(iv_handAni_1);
		stopAni(iv_handAni_2);
		stopAni(iv_handAni_3);
		stopAni(iv_handAni_4);
	};
	
	private void runAni(ImageView view,Button btn){
		
		// Skips cards that have already lost.
		if(clickedMap.containsKey(btn) == false){
			view.setVisibility(View.VISIBLE);
			AnimationDrawable ad = (AnimationDrawable)view.getBackground();
			ad.start();
		}
	}
	
	private void stopAni(ImageView view){
		// Stops all four hints regardless of clickedMap, because hideHand calls this for every
		// card.
		AnimationDrawable ad = (AnimationDrawable)view.getBackground();
		ad.stop();
		view.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Called when an unpaid player taps after the draw or presses the retry button. What happens
	 * next is up to the subclass.
	 */
	public abstract void payBingo();
	
}
