/*
 * Fragment page that creates one TextView in code and labels it with the fragment's simple class
 * name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * pass控盘
 */
public class PassControlFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 since no layout resource is named; the view comes from onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // getClass gives the runtime class, so the label reads "PassControlFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
