/*
 * Fragment page that creates a single TextView in code and labels it with the fragment's simple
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
 * 必发指数
 */
public class BetfairIndexFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource id is named; onCreateView supplies the view instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // getClass gives the runtime class, so the text is "BetfairIndexFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
