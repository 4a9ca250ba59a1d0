/*
 * Fragment page built in code as a single TextView showing the fragment's simple class name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 盘口进球数模型
 */
public class GoalValueModelFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource id is supplied; the view is created in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        textView.setText(getClass().getSimpleName());
        // Label is the runtime simple name, here "GoalValueModelFragment".
        return textView;
    }
}
