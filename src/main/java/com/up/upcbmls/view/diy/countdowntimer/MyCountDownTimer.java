/*
 * Drives a "resend" countdown on a TextView: the view stays disabled and grey while time remains,
 * and becomes clickable in blue once the timer finishes.
 */
package com.up.upcbmls.view.diy.countdowntimer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {
	private TextView tv_activity_up_login_djs;
	public MyCountDownTimer(long millisInFuture, long countDownInterval , TextView tv_activity_up_login_djs) {
		super(millisInFuture, countDownInterval);
		this.tv_activity_up_login_djs = tv_activity_up_login_djs;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Made unclickable on every tick so no new request can start while the countdown runs.
		tv_activity_up_login_djs.setClickable(false);
		// Integer division rounds down to whole seconds, so 59500 ms remaining shows "(59)".
		tv_activity_up_login_djs.setText("重新发送(" + millisUntilFinished / 1000 +")");
		tv_activity_up_login_djs.setTextColor(Color.parseColor("#cccccc"));
	}

	@Override
	public void onFinish() {
		// Puts back the "get verification code" label and makes the view clickable again.
		tv_activity_up_login_djs.setText("获取验证码");
		tv_activity_up_login_djs.setClickable(true);
		tv_activity_up_login_djs.setTextColor(Color.parseColor("#64aaff"));
	}
}
