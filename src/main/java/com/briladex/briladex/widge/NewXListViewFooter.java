/*
 * List footer whose content can be hidden, stretched by a bottom margin during a pull, and
 * switched between hint text and a progress view. Hiding sets the content's height to 0 rather
 * than removing it, so the footer keeps its place in the list.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.briladex.R;

public class NewXListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	private Context context;
	private View footerContent;
	private View progressView;
	private TextView hintView;
	
	public NewXListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	public NewXListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	private void initView(Context context) {  
        this.context = context;  
        // Inflated without a parent, so the root's layout attributes are dropped; the params are
        // set by hand after addView.
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.footview_refresh, null);
        addView(moreView); 
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerContent=moreView.findViewById(R.id.footer_content);
        progressView=moreView.findViewById(R.id.footer_progressbar);
        hintView=(TextView)moreView.findViewById(R.id.footer_hint_textview);
    } 
	
	public final void hide() {
		// The cast needs footer_content's parent to be a LinearLayout.
		LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
		lp.height = 0;
		footerContent.setLayoutParams(lp);
	}

	public final void show() {
		LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerContent.setLayoutParams(lp);
	}
	 
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
        return lp.bottomMargin;
    }
  
	/**
	 * Negative values are ignored rather than clamped, so the previous margin stays, e.g. -5
	 * leaves a margin of 30 at 30.
	 */
	public void setBottomMargin(int height) {
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
		lp.bottomMargin = height;
		footerContent.setLayoutParams(lp);
    }
 
	/** 
     * 设置加载状态
     * @param state
     */  
	public void setState(int state) {
		// Any state other than STATE_LOADING shows the hint; 1 gives the ready text, and every
		// other value, 0 or unknown, gives the normal text.
		hintView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state==STATE_LOADING) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			if (state == 1) {
				hintView.setText(R.string.xlistview_footer_hint_ready);
			} else {
				hintView.setText(R.string.xlistview_footer_hint_normal);
			}
		}
	}
}
