/*
 * Pull-to-refresh header whose visible height is the height of an inner container, which starts at
 * 0 so nothing shows. Bottom gravity keeps the content pinned to the bottom edge as the container
 * grows. setState swaps between an arrow with hint text and a progress bar, and animates the arrow
 * between pointing down and pointing up.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briladex.briladex.R;

public class NewXListViewHeader extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	private int state = STATE_NORMAL;
	private ImageView arrowImage;
	private TextView hintText;
	private LinearLayout container;
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	/**
	 * Duration in milliseconds of each arrow rotation.
	 */
	private final int rotateDuration = 180;
	private ProgressBar progressBar;

	public NewXListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	public NewXListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {  
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(  
                LayoutParams.FILL_PARENT, 0);  
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.refresh_header_layout, null);  
        addView(container, lp);  
        setGravity(Gravity.BOTTOM);  
  
        // Found through this view, since container has already been added.
        arrowImage = (ImageView)findViewById(R.id.head_arrowImageView);
        hintText = (TextView)findViewById(R.id.head_hintTextView);
        progressBar = (ProgressBar)findViewById(R.id.head_progressBar);
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,  
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,  
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);  
        rotateUpAnimation.setDuration(rotateDuration);  
        // Keeps the arrow rotated after the animation ends instead of snapping back.
        rotateUpAnimation.setFillAfter(true);  
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,  
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f,  
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);  
        rotateDownAnimation.setDuration(rotateDuration);  
        rotateDownAnimation.setFillAfter(true);
    }
	
	/**
	 * Returns the container's laid-out height, so it does not reflect setVisiableHeight until the
	 * next layout pass.
	 */
	public int getVisiableHeight() {
        return container.getHeight();
	}
	
	public void setState(int state) {
        // Calls that repeat the current state return early, so the arrow animates only on a
        // change.
        if (state == this.state) return ;
        
        if (state == STATE_REFRESHING) {    // 显示进度
        	arrowImage.clearAnimation();
        	arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {    // 显示箭头图片
        	arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    
        // Transitions: READY to NORMAL rotates the arrow back down, REFRESHING to NORMAL clears
        // its rotation, and any non-ready state to READY rotates it up. Values other than the
        // three states still toggle the arrow and progress bar and are stored.
        switch(state){
        case STATE_NORMAL:
            if (this.state == STATE_READY) {
            	arrowImage.startAnimation(rotateDownAnimation);
            }
            if (this.state == STATE_REFRESHING) {
            	arrowImage.clearAnimation();
            }
            hintText.setText(R.string.xlistview_header_hint_normal);
            break;
        case STATE_READY:
            if (this.state != STATE_READY) {
            	arrowImage.clearAnimation();
            	arrowImage.startAnimation(rotateUpAnimation);
                hintText.setText(R.string.xlistview_header_hint_ready);
            }
            break;
        case STATE_REFRESHING:
            hintText.setText(R.string.xlistview_header_hint_loading);
            break;
        default:
        }
        
        this.state = state;
    }
	
	public void setVisiableHeight(int height) {
        // Negative heights clamp to 0, unlike the footer margin, which ignores them; e.g. -12
        // hides the header.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams)container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
