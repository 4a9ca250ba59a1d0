/*
 * Fragment page built in code as a single TextView whose text is this fragment's simple class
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
 * 上场战况
 */
public class PreviousFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource id is given; onCreateView supplies the view instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // Label comes from the runtime class, here "PreviousFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
