/*
 * Fragment page whose view is one TextView, made in code and labelled with the fragment's simple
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
 * 对阵记录
 */
public class RecordFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 because no layout resource is named; onCreateView builds the view.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // Uses the runtime class, so the text reads "RecordFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
