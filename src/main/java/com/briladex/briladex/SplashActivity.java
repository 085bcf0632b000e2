/*
 * Shows a title-less splash layout and posts message 1 to SplashHandler one second later, leaving
 * the next step to that handler.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
    private Handler handler;

	public SplashActivity() {
        // The handler is built in the constructor so it exists before onCreate posts to it.
        this.handler = new SplashHandler(this);
    }
	
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity_splash);
        this.handler.sendEmptyMessageDelayed(1, 1000);
    }
	
}
