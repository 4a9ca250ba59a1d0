/*
 * Fragment page built in code as a single TextView that shows the fragment's simple class name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 球员状态-防方
 */
public class DefendFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 because no layout resource is named; onCreateView makes the view.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView=new TextView(context);
        // Uses the runtime class, so the label reads "DefendFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
