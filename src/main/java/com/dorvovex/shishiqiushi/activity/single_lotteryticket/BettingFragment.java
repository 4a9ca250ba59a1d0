/*
 * Fragment page built in code as one TextView whose text is this fragment's simple class name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 博彩指数
 */
public class BettingFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 since no layout resource is named; the view is made in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // The label comes from the runtime class, here "BettingFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
