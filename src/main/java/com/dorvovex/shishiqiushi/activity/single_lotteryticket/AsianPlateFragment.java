/*
 * Shows a bare TextView made in code whose text is this class's simple name, so no layout resource
 * is inflated.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

public class AsianPlateFragment extends BasicFragment
{
  @Override
  protected int getLayoutId()
  {
    // Returns 0 because onCreateView builds its view directly.
    return 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    TextView textView = new TextView(this.context);
    textView.setText(getClass().getSimpleName());
    return textView;
  }
}
