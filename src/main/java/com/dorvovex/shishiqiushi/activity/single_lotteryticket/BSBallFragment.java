/*
 * Fragment page that builds its view in code: a single TextView showing the fragment's simple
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
 * 大小球Fragment
 */
public class BSBallFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource id is given; onCreateView creates the view directly.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // The label is the runtime simple name, here "BSBallFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
