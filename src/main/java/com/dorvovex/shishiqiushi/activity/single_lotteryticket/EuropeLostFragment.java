/*
 * Fragment page whose view is one TextView, built in code and labelled with this fragment's simple
 * class name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 欧赔变化
 */
public class EuropeLostFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 because no layout resource is named; onCreateView makes the view.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // getClass gives the runtime class, so the label reads "EuropeLostFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
