/*
 * Renders each list item as a TextView showing the item's TextHolder text, and builds a padded
 * view only when the list offers no recycled view.
 */
package com.briladex.briladex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briladex.briladex.model.TextHolder;

public final class DefaultTextAdapter
  extends ItemListAdapter
{
  private int padding;
  
  protected DefaultTextAdapter()
  {
    super(null, null);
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
      // A recycled view is assumed to be a TextView this adapter built, so it already carries its
      // padding and only its text changes.
      textView = (TextView)paramView;
    }
    // Every item must be a TextHolder, or this cast throws ClassCastException.
    textView.setText(((TextHolder)getItem(paramInt)).text);
    return paramView;
  }
}
