/*
 * Shows the guide layout and stores a true "user_guide" flag in the "user_info" preferences, then
 * attaches a close listener built with this activity to the close control.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class GuideActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guide);

		SharedPreferences preferences = this.getSharedPreferences("user_info",
				0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("user_guide", true);
		// commit writes synchronously, so the flag is stored before the close control is wired.
		editor.commit();
		
		this.findViewById(R.id.closeGuide)
				.setOnClickListener(new GuideCloseListener(this));
	}

}
