/*
 * Bottom bar of four tabs that highlights the selected one by swapping its icon to the selected
 * drawable and its title to the selected color. Tabs are indexed by TabType ordinal into
 * tabLayouts, normalIcons, selectedIcons and tabTitles, so those must stay in the same order. A
 * tap changes the selection and notifies the listener only when it picks a different tab, while
 * setSelect always notifies.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.briladex.R;

import java.util.ArrayList;
import java.util.List;

public class BottomTab extends LinearLayout implements View.OnClickListener{
	/**
	 * Starts at TAB1, which initView highlights.
	 */
	private TabType currentTab=TabType.TAB1;
	private int[] normalIcons={R.drawable.home,R.drawable.product,
				R.drawable.finance,R.drawable.other};//正常图标
	private int[] selectedIcons={R.drawable.home_y,R.drawable.product_y,
			R.drawable.finance_y,R.drawable.other_y};//选中图标
	private List<ViewGroup> tabLayouts = new ArrayList<ViewGroup>();
	private TabResultListener tabListener;
	private String[] tabTitles={"精品推荐","产品列表","我的资产","更多"};
	//选中颜色
	private static int selectedColor = Color.parseColor("#be8401");
	//非选中颜色
	private static int normalColor = Color.parseColor("#707070");
	public BottomTab(Context context,AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	public BottomTab(Context context) {
		super(context);
		initView(context);
	}
	//重置所有图标
	private void resetTabIcons(){
		for(int i=0; i<4; i++){
			((ImageView)tabLayouts.get(i).getChildAt(0)).setImageResource(normalIcons[i]);
			((TextView)tabLayouts.get(i).getChildAt(1)).setTextColor(normalColor);
		}
	}
	
	/**
	 * Inflates into this view and looks up tab_item_layout1 to 4 by name under the hard-coded
	 * package, so the lookup depends on the resources living under that package name. Each tab
	 * layout must hold its ImageView as child 0 and its TextView as child 1.
	 */
	private void initView(Context context){
		View v=View.inflate(context, R.layout.bottom_tab_layout, this);
		for (int i = 1; i <= 4; i++) {
			ViewGroup tabLayout = (ViewGroup)v.findViewById(context.getResources().
					getIdentifier("tab_item_layout"+i, "id", "com.briladex.briladex"));
			tabLayouts.add(tabLayout);
			TextView titleTextView = (TextView)tabLayout.findViewById(R.id.tab_name);
			titleTextView.setText(tabTitles[i-1]);
			tabLayout.setOnClickListener(this);
		}
		resetTabIcons();
		int tabIndex = currentTab.ordinal();
		//设置选中图标
		ImageView icon = (ImageView)tabLayouts.get(tabIndex).getChildAt(0);
		icon.setImageResource(selectedIcons[tabIndex]);
		//设置选中文字颜色
		TextView text = (TextView)tabLayouts.get(tabIndex).getChildAt(1);
		text.setTextColor(selectedColor);
		
	}
	//获得当前选中页面
	public TabType getCurrectTab() {
		return currentTab;
	}
	/**
	 * Tapping the already-selected tab does nothing, so the listener fires only on a real change,
	 * e.g. TAB1 to TAB3.
	 */
	@Override
	public void onClick(View v) {
		TabType selectedTab=null;
		switch (v.getId()) {
		case R.id.tab_item_layout1:
			selectedTab=TabType.TAB1;
			break;
		case R.id.tab_item_layout2:
			selectedTab=TabType.TAB2;
			break;
		case R.id.tab_item_layout3:
			selectedTab=TabType.TAB3;
			break;
		case R.id.tab_item_layout4:
			selectedTab=TabType.TAB4;
			break;
		}
		if(this.currentTab!=selectedTab){
			this.currentTab=selectedTab;
			resetTabIcons();
			int tabIndex = currentTab.ordinal();
			//设置选中图标
			ImageView icon = (ImageView)tabLayouts.get(tabIndex).getChildAt(0);
			icon.setImageResource(selectedIcons[tabIndex]);
			//设置选中文字颜色
			TextView text = (TextView)tabLayouts.get(tabIndex).getChildAt(1);
			text.setTextColor(selectedColor);
			if(tabListener!=null){
				tabListener.onResult(currentTab);
			}
		}
	}
	public void setOnTabClick(TabResultListener tabListener) {
		this.tabListener=tabListener;
	}
	/**
	 * Unlike onClick, notifies the listener even when selectTab equals the current tab.
	 */
	public void setSelect(TabType selectTab) {
		this.currentTab=selectTab;
		resetTabIcons();
		int tabIndex = currentTab.ordinal();
		//设置选中图标
		ImageView icon = (ImageView)tabLayouts.get(tabIndex).getChildAt(0);
		icon.setImageResource(selectedIcons[tabIndex]);
		//设置选中文字颜色
		TextView text = (TextView)tabLayouts.get(tabIndex).getChildAt(1);
		text.setTextColor(selectedColor);
		if(tabListener!=null){
			tabListener.onResult(currentTab);
		}
	}
}
