/*
 * Fragment page built in code as one TextView that shows the fragment's simple class name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 特色统计
 */
public class SpecialFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 as no layout resource is named; onCreateView makes the view.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView=new TextView(context);
        // The label is the runtime simple name, here "SpecialFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
