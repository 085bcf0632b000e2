/*
 * On-screen keypad of fourteen buttons that maps each button's tag to a KeypadListener call:
 * delete to onDelete, confirm to onHide, and any other tag's text to onInput. Clicks are dropped
 * while no listener is set.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.briladex.briladex.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout implements View.OnClickListener{
	/**
	 * Only stored and returned here; no shown code sizes the layout from it. Defaults to 500
	 * unless the two-argument constructor sets it.
	 */
	private int keyboardHeight=500;
	private List<Button> buttons = new ArrayList<Button>();
	/**
	 * Order must match the buttons added in initView: tag i goes to button i. "delete" and
	 * "confirm" are command tags. Every other tag, including "#" and ".", is passed to onInput
	 * as text.
	 */
	private String[] keyTags={"0","1","2","3","4","5","6",
			"7","8","9","#","delete",".","confirm"};
	private KeypadListener listener;
	private Context context;
	public KeyboardView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}   

	public KeyboardView(Context context,int keyboardHeight) {
		super(context);
		this.keyboardHeight=keyboardHeight;
		initView(context);
	}

	/**
	 * Each id must exist in keyboard_layout, since a missing one yields null and the setTag call
	 * in the loop then fails.
	 */
	private void initView(Context context) {
		this.context=context;
		View v=View.inflate(context, R.layout.keyboard_layout, this);
		buttons.add((Button)v.findViewById(R.id.key0));
		buttons.add((Button)v.findViewById(R.id.key1));
		buttons.add((Button)v.findViewById(R.id.key2));
		buttons.add((Button)v.findViewById(R.id.key3));
		buttons.add((Button)v.findViewById(R.id.key4));
		buttons.add((Button)v.findViewById(R.id.key5));
		buttons.add((Button)v.findViewById(R.id.key6));
		buttons.add((Button)v.findViewById(R.id.key7));
		buttons.add((Button)v.findViewById(R.id.key8));
		buttons.add((Button)v.findViewById(R.id.key9));
		buttons.add((Button)v.findViewById(R.id.key_pound));
		buttons.add((Button)v.findViewById(R.id.key_clear));
		buttons.add((Button)v.findViewById(R.id.key_point));
		buttons.add((Button)v.findViewById(R.id.key_confirm));
		// The loop length comes from buttons, so keyTags needs at least as many entries.
		for(int i=0;i<buttons.size();i++){
			Button b = buttons.get(i);
			b.setTag(keyTags[i]);
			b.setOnClickListener(this);
		}
	}
	public int getKeyBoardHight(){
		return this.keyboardHeight;
	}
	@Override
	public void onClick(View v){
		if(listener!=null){
			String tag = (String)v.getTag();
			if(tag!=null){
				if("delete".equals(tag)){
					listener.onDelete();
				}else if("confirm".equals(tag)){
					listener.onHide();
				}else{
					listener.onInput(tag);
				}
			}
		}
	}
	public void setKeyBoardHight(int keybBoardHight) {
		this.keyboardHeight=keybBoardHight;
	}
	public void setOnClickKeyBoard(KeypadListener listener) {
		this.listener=listener;
	}
}
