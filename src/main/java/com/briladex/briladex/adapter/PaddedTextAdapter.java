/*
 * Lists bank cards by showing each BankCard's bankName in a TextView padded on all sides by 10 dp
 * converted to pixels. A view the list recycles is reused, and only its text is replaced.
 */
package com.briladex.briladex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public final class PaddedTextAdapter
  extends ItemListAdapter
{
  private int padding = 20;
  
  public PaddedTextAdapter(Context paramContext, List<? extends Serializable> paramList)
  {
    super(paramContext, paramList);
    // Replaces the initializer's 20 before any view can be built, so getView always uses this
    // value, converted from dp for this context.
    this.padding = ToastUtil.dpToPx(paramContext, 10.0F);
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TextView textView;
    if (paramView == null)
    {
      textView = new TextView(this.context);
      textView.setPadding(this.padding, this.padding, this.padding, this.padding);
      paramView = textView;
    }
    else
    {
      textView = (TextView)paramView;
    }
    // Casts each item to BankCard, so any other kind of element in the list throws
    // ClassCastException here.
    textView.setText(((BankCard)getItem(paramInt)).bankName);
    return paramView;
  }
}
