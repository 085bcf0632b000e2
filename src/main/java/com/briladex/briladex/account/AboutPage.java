/*
 * Builds the about screen from the about layout and routes taps on its three rows: one opens
 * WelComeActivity with the is_about extra set to true, one starts a phone call, and one opens a
 * web address with ACTION_VIEW. initView looks the rows up in rootView and makes this page their
 * click listener, so it must run before any tap can be handled. A long press on the logo goes to
 * ChannelLongClickListener, and the left button goes to AboutBackListener.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.WelComeActivity;

public final class AboutPage extends BasePage implements OnClickListener {

    private ImageView logoView;
    private RelativeLayout aboutLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout websiteLayout;

	public AboutPage(CMMMainActivity activityIn) {
		super(activityIn);
	}

	@Override
    final void initView() {
        rootView = inflater.inflate(R.layout.about, null);
        logoView  = (ImageView) rootView.findViewById(R.id.logo_image_view);
        logoView.setOnLongClickListener(new ChannelLongClickListener(this));

        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.ll_about_phone);
        phoneLayout = (RelativeLayout) rootView.findViewById(R.id.ll_phone);
        websiteLayout = (RelativeLayout) rootView.findViewById(R.id.ll_website);

        aboutLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
    }

	@Override
	public final String getTitle() {
		return "关于示例应用";
	}

	@Override
    public final OnClickListener getLeftListener() {
		return new AboutBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

    @Override
    public final void onClick(View view) {
        // The three checks are separate ifs, but each row has its own distinct id, so a tap starts
        // at most one activity.
        int id = view.getId();
        if (id == R.id.ll_about_phone) {
            Intent intent = new Intent(activity, WelComeActivity.class);
            intent.putExtra("is_about", true);
            activity.startActivity(intent);
        }
        if (id == R.id.ll_phone) {
        	// ACTION_CALL places the call at once rather than opening the dialer. On Android it
        	// needs the CALL_PHONE permission, or startActivity throws a SecurityException.
        	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:400-555- 0100"));
        	activity.startActivity(intent);
        }
        if (id == R.id.ll_website) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri mUri = Uri.parse("http://www.company.example");
            intent.setData(mUri);
            activity.startActivity(intent);
        }
    }

}
