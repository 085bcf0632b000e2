/*
 * Title bar that inflates a layout with left and right buttons, a right image, a text or image
 * title, a left icon and a progress bar. The constructor looks up these views, attaches one
 * TitleBarClickListener to both buttons, and shows the XML centre title if one is set. The title
 * area holds either text or an image, and the right slot holds either the text button or the
 * image; each setter hides the other choice.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briladex.briladex.R;

public class TitleBar extends FrameLayout {

	protected Button mLeftButton;
	protected Button mRightButton;
	private ImageView rightButtonImage;
	protected ImageView mLeftIcon;
	protected ProgressBar mProgressBar;
	protected TextView mTitleView;
	protected ImageView mCenterTitleImage;
	protected Context context;
	protected int mRightButtonImgId;
	protected int mLeftButtonImgId;
	protected int mCenterTitleImgId;

	protected String mRightButtonTxt;
	protected String mLeftButtonTxt;
	protected String mTitle;

	protected OnClickListener mRightClickListener;
	protected OnClickListener mLeftClickListener;
	protected TitleBarClickListener mClickHandler;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLeftClickListener = null;
		mRightClickListener = null;
		this.context=context;
		LayoutInflater.from(getContext()).inflate(
				R.layout.view_title_bar_normal, this);
		// Views must be found before initHandles, which sets listeners on both buttons.
		rightButtonImage = (ImageView) findViewById(R.id.right_button_image);
		mLeftButton = (Button) this.findViewById(R.id.left_button);
		mRightButton = (Button) this.findViewById(R.id.right_button);
		mTitleView = (TextView) this.findViewById(R.id.title);

		mCenterTitleImage = (ImageView) this
				.findViewById(R.id.center_title_image);

		mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
		mLeftIcon = (ImageView) this.findViewById(R.id.left_icon);
		initHandles();

		// 获取自定义属性值
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		// Index 0 of the TitleBar styleable, read before the array is recycled; an empty or
		// missing title leaves the layout's default title views as they are.
		String centerTitle = array.getString(0);
		array.recycle();

		if (!TextUtils.isEmpty(centerTitle)) {
			mTitleView.setVisibility(View.VISIBLE);
			mCenterTitleImage.setVisibility(View.GONE);
			mTitleView.setText(centerTitle);
		}
	}

	public void setTitle(String title, boolean end) {
		mTitle = title;
		mTitleView.setText(title);
		if (end) {
			// When end is true, long titles are cut at the end with an ellipsis; when it is false,
			// they are cut at the start.
			mTitleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		} else {
			mTitleView.setEllipsize(TextUtils.TruncateAt.valueOf("START"));
		}

		mTitleView.setVisibility(View.VISIBLE);
		mCenterTitleImage.setVisibility(View.GONE);

	}
	// 左右按钮点击处理
	private void initHandles() {
		this.mClickHandler = new TitleBarClickListener(this);
		mLeftButton.setOnClickListener(mClickHandler);
		mRightButton.setOnClickListener(mClickHandler);
	}

	/**
	 * These return only what the setters stored: getmLeftButtonTxt stays null until
	 * setmLeftButtonTxt receives non-empty text.
	 */
	public String getmLeftButtonTxt() {
		return mLeftButtonTxt;
	}

	public String getmRightButtonTxt() {
		return mRightButtonTxt;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setArrowVisibile(boolean visible) {
		if (visible) {
			mLeftButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.navigationbar_back_arrow, 0, 0, 0);
		} else {
			mLeftButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}

	}

	public void setLeftButtonEnabel(boolean enabel) {
		this.mLeftButton.setEnabled(enabel);
	}

	public void setLeftButtonListener(OnClickListener listener) {
		// A null listener hides the button but keeps its space. Clicks still go to the shared
		// TitleBarClickListener; the given listener is only stored in mLeftClickListener.
		mLeftButton.setVisibility(listener == null ? View.INVISIBLE
				: VISIBLE);
		mLeftClickListener = listener;
	}

	public void setRightButtonEnabel(boolean enabel) {
		this.mRightButton.setEnabled(enabel);

	}

	public void setRightButtonListener(OnClickListener listener) {
		mRightButton.setVisibility(listener == null ? View.INVISIBLE : VISIBLE);
		mRightClickListener = listener;
	}

	public void setShowProgressBar(boolean visible) {
		if (visible) {
			mProgressBar.setVisibility(View.VISIBLE);
		} else {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike setTitle, this changes only the text, not which of text or image is shown, and not
	 * the ellipsis.
	 */
	public void setText(String title) {
		mTitle = title;
		mTitleView.setText(mTitle);
	}

	public void setTitleTextColor(int color) {
		this.mTitleView.setTextColor(color);
	}

	public void setTitleTextSize(int size) {
		// TextView.setTextSize(float) reads the value in sp.
		this.mTitleView.setTextSize(size);
	}

	public void setmCenterTitleImgId(int imageRes) {
		mCenterTitleImgId = imageRes;
		mCenterTitleImage.setImageResource(imageRes);
		mTitleView.setVisibility(View.GONE);
		mCenterTitleImage.setVisibility(View.VISIBLE);
	}

	public void setmLeftButtonImgId(int imageRes) {

		// -1 hides the button but keeps its space; the back selector gets 13px left and 10px right
		// padding, and other images get none.
		if (imageRes == -1) {
			mLeftButton.setVisibility(View.INVISIBLE);
		} else {
			mLeftButton.setVisibility(View.VISIBLE);
			mLeftButtonImgId = imageRes;
			if (imageRes == R.drawable.hq_titlebar_back_btn_selector) {
				mLeftButton.setPadding(13, 0, 10, 0);
			} else {
				mLeftButton.setPadding(0, 0, 0, 0);
			}
			mLeftButton.setBackgroundResource(imageRes);

		}
	}

	public void setmLeftButtonTxt(String mLeftButtonTxt) {

		// Empty or null text clears the label but leaves mLeftButtonTxt and the visibility as they
		// were.
		if (TextUtils.isEmpty(mLeftButtonTxt)) {
			this.mLeftButton.setText("");
		} else {
			this.mLeftButtonTxt = mLeftButtonTxt;
			this.mLeftButton.setVisibility(View.VISIBLE);
			this.mLeftButton.setText(mLeftButtonTxt);
		}

	}

	public void setmRightButtonImgId(int imageRes) {
		// -1 hides only the text button, and the right image keeps whatever visibility it had; any
		// other id shows the image and hides and clears the text button.
		if (imageRes == -1) {
			mRightButton.setVisibility(View.INVISIBLE);
		} else {
			rightButtonImage.setVisibility(View.VISIBLE);
			mRightButton.setVisibility(View.INVISIBLE);
			mRightButtonImgId = imageRes;
			mRightButton.setText("");
			rightButtonImage.setBackgroundResource(imageRes);
		}
	}

	public void setmRightButtonTxt(String mRightButtonTxt) {
		// The right image is hidden even when the text is null, and in that case the text button
		// is left unchanged.
		rightButtonImage.setVisibility(View.INVISIBLE);
		if (mRightButtonTxt != null) {
			this.mRightButtonTxt = mRightButtonTxt;
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setText(mRightButtonTxt);
		}
	}

}
