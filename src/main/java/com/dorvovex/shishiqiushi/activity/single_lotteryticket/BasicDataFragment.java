/*
 * Fragment page whose whole view is one TextView, made in code and labelled with this class's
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
 * 基本资料
 */
public class BasicDataFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 as no layout resource is used; the view is made in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // Uses the runtime class, so the label reads "BasicDataFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
