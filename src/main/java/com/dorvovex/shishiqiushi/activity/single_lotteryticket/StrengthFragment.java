/*
 * Fragment page whose whole view is a single TextView, made in code and labelled with this class's
 * simple name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 球员实力评估
 */
public class StrengthFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource is used; the view comes from onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView=new TextView(context);
        // getClass gives the runtime class, so the text reads "StrengthFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
